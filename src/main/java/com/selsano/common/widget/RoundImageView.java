/*
 * Draws its image clipped to a circle or a rounded rectangle, with an optional stroked border
 * around it. Each image setter and each size change leads into setup(). setup() turns the current
 * drawable into a bitmap shader, sizes the border and image rectangles from the view bounds, and
 * builds a center-crop matrix. onDraw() then only paints the two prepared shapes. setup() needs
 * both a laid-out size and a bitmap, so an image set before layout is applied when onSizeChanged()
 * runs.
 */
package com.selsano.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.selsano.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 圆角或圆形可配置ImageView
 **/
public class RoundImageView extends AppCompatImageView {


    public static final int ROUND_TYPE = 0;
    public static final int CIRCLE_TYPE = 1;
    @IntDef({ROUND_TYPE, CIRCLE_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
    }

    /**
     * 控件的边框大小
     */
    private int mBorderSize;

    /**
     * 控件的边框颜色
     */
    private int mBorderColor = 0x00000000;
    /**
     * 控件的圆角半径
     */
    private float mCornersRadius = 10;

    /**
     * 控件形状类型
     */
    private int mType = CIRCLE_TYPE;

    /**
     * 图片绘制区域
     */
    private RectF mRoundRect;

    /**
     * 边框绘制区域
     */
    private RectF mBorderRect;

    /**
     * 边框画笔
     */
    private Paint mBorderPaint;

    /**
     * 图片绘制区域纹理
     */
    private BitmapShader mBitmapShader;

    private final Paint mBitmapPaint;

    private final Matrix mMatrix;

    private Bitmap mBitmap;

    private int mBitmapWidth;

    private int mBitmapHeight;




    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the xml attributes, then builds the paints; the default corner radius is 10dp
     * converted to pixels, and the border width defaults to 0.
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mType = typedArray.getInt(R.styleable.RoundImageView_generateType, CIRCLE_TYPE);
        mCornersRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_cornersRadius, dp2px((int) mCornersRadius));
        mBorderSize = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_borderWidth, 0);
        mBorderColor = typedArray.getColor(R.styleable.RoundImageView_borderColor, mBorderColor);
        typedArray.recycle();
        mRoundRect = new RectF();
        mBorderRect = new RectF();

        mBitmapPaint = new Paint();
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderSize);
        mBorderPaint.setColor(mBorderColor);
        mMatrix = new Matrix();


        mBitmapPaint.setAntiAlias(true);


    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable of positive intrinsic size there is nothing to shade, so the plain
        // ImageView drawing is used.
        if (getDrawable() == null || getDrawable().getIntrinsicHeight() <= 0 || getDrawable().getIntrinsicWidth() <= 0) {
            super.onDraw(canvas);
        } else {
            if (mType == CIRCLE_TYPE) {
                // The border is stroked first so the image circle covers its inner half. Example:
                // a 100x80 view with a 4px border gets radius min(76/2, 96/2) = 38; the stroke
                // spans 36 to 40, and the image circle uses 38 - 4/2 = 36 (integer division, so a
                // 5px border also subtracts 2).
                canvas.drawCircle(mRoundRect.centerX(), mRoundRect.centerY(), mCornersRadius, mBorderPaint);
                canvas.drawCircle(mBorderRect.centerX(), mBorderRect.centerY(), mCornersRadius - mBorderSize / 2, mBitmapPaint);
            } else {
                // In rounded mode the border traces the full view bounds and the image fills the
                // inset rectangle, both with the same corner radius.
                canvas.drawRoundRect(mBorderRect, mCornersRadius, mCornersRadius, mBorderPaint);
                canvas.drawRoundRect(mRoundRect, mCornersRadius, mCornersRadius, mBitmapPaint);
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initBitmap();
    }

    /**
     * Each overridden image setter calls this to rebuild the bitmap from the new drawable and
     * re-run setup().
     */
    private void initBitmap() {
        mBitmap = drawableToBitmap(getDrawable());
        setup();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    /**
     * A BitmapDrawable yields its own bitmap; other drawables are rendered into a new ARGB_8888
     * bitmap of their intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = null;
        try {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (drawable instanceof ColorDrawable) {
                // A plain color needs no real size, so a 2x2 bitmap is enough for the clamped
                // shader to spread it.
                bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only triggers a redraw; the circle radius and the rectangles keep the values the last
     * setup() computed.
     */
    public void setImageType(@ImageType int type) {
        mType = type;
        invalidate();
    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        // Takes dp and stores pixels; the border paint and rectangles pick up the new width the
        // next time setup() runs.
        mBorderSize = dp2px(borderWidth);
    }


    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * 设置边框颜色
     */
    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * 设置圆角大小
     */
    public void setRoundRadius(int roundRadius) {
        mCornersRadius = dp2px(roundRadius);
    }

    public void setup() {
        // Before layout the view has no size, so nothing can be fitted; onSizeChanged() calls back
        // here later.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        // With no bitmap there is no shader to build, so only a redraw is requested.
        if (mBitmap == null) {
            invalidate();
            return;
        }
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderSize);
        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();
        // The border rectangle is the full view bounds, ignoring padding.
        mBorderRect.set(initBroderRect());
        if (mType == CIRCLE_TYPE) {
            // This is the largest radius whose stroke still fits: half the smaller side minus half
            // the border width.
            mCornersRadius = Math.min((mBorderRect.height() - mBorderSize) / 2, (mBorderRect.width() - mBorderSize) / 2);
        }
        mRoundRect.set(mBorderRect);
        // The image area is inset by the whole border width on each side. Example: 100x80 with a
        // 4px border gives 4,4 to 96,76, a 92x72 area.
        if (mBorderSize > 0) {
            mRoundRect.inset(mBorderSize, mBorderSize);
        }
        updataMatrix();
        invalidate();
    }

    /**
     * 按中心裁剪方式缩放并居中图片
     */
    private void updataMatrix() {
        int dx = 0;
        int dy = 0;
        mMatrix.set(null);
        float scale = 1.0f;
        float width = mRoundRect.width();
        float height = mRoundRect.height();
        // Compares aspect ratios without dividing. If the bitmap is relatively wider than the
        // area, its height is fitted and its sides are cropped; otherwise its width is fitted and
        // its top and bottom are cropped.
        if (mBitmapWidth * height > width * mBitmapHeight) {
            scale = height / (float) mBitmapHeight;
            // Example: a 200x100 bitmap in a 92x72 area gives scale 0.72 and a scaled width of
            // 144, so dx = (int)(-26 + 0.5) = -25, which centers the excess.
            dx = (int) ((width - mBitmapWidth * scale) * 0.5f + 0.5f);
        } else {
            scale = width / (float) mBitmapWidth;
            dy = (int) ((height - mBitmapHeight * scale) * 0.5f + 0.5f);
        }
        mMatrix.setScale(scale, scale);
        // Shifts the image into the inset area, since the shader works in view coordinates.
        mMatrix.postTranslate(dx + mRoundRect.left, dy + mRoundRect.top);
        mBitmapShader.setLocalMatrix(mMatrix);
    }

    private RectF initBroderRect() {
        int boderH = getHeight() - getPaddingBottom() - getPaddingTop();
        int boderW = getWidth() - getPaddingLeft() - getPaddingRight();
        int squareSize = Math.min(boderH, boderW);
        int squareLeft = getLeft() + (boderH - squareSize) / 2;
        int squareTop = getTop() + (boderW - squareSize) / 2;
        return new RectF(0, 0, getWidth(), getHeight());
    }
}
