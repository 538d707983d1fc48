/*
 * View callbacks for the find-video screen: the video list, one video's detail and the raw
 * purchase reply.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.FindVideoBean;
import com.selsano.park.entity.VideoDetailBean;

public interface FindVideoV extends BaseView {

    void getVideo(FindVideoBean findVideoBean);

    void getVideoDetail(VideoDetailBean videoDetailBean);

    /**
     * The raw purchase reply as text.
     */
    void buyResult(String result);

}
