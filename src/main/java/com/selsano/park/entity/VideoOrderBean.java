package com.selsano.park.entity;

/**
 * Video-membership orders. No caller reads any field yet.
 */
public class VideoOrderBean {
}
