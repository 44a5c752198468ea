/*
 * Radar-style layout that places one child per data entry around its centre and reveals them one
 * at a time. setDatas creates a child per entry with a random distance factor and starts a
 * self-reposting runnable. Each run of that runnable gives the next index a distinct angle from
 * six fixed values and requests layout. onLayout places every child whose angle is non-zero and
 * starts a scale-up animation the first time that child is placed. clearView resets the views,
 * angles and counters.
 */
package com.sylera.pocketradio.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ArrayUtils;

import java.util.Random;

public class RadarViewGroup extends ViewGroup {
    private int mWidth;
    private int mHeight;
    private SparseArray<String> mDatas;
    private SparseArray<Float> scanAngleList =new SparseArray<Float>();

    private  float[] randomF={0.5f,0.6f,0.7f,0.8f};

    private  int[] randomAngle={60,120,180,240,300,360};

    private  int[] randomAngleP={-1,-1,-1,-1,-1,-1};

    private int currentScanningCount;//当前游标，即扫描到第几个人

    public RadarViewGroup(Context context) {
        this(context,null);
    }

    public RadarViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RadarViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions come from the width spec, and the stored width and height are then kept
        // equal, so positions are computed on a square.
        setMeasuredDimension(measureSize(widthMeasureSpec),measureSize(widthMeasureSpec));
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        //保持一个成员变量的长宽值相同
        mWidth = mHeight = Math.min(mWidth,mHeight);
        measureChildren(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        //依次摆放子view
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Every child must be a CircleView, or this cast throws ClassCastException.
            CircleView childView = (CircleView)view;
            // The offset from the centre is the proportion times half the width, at the scan angle
            // minus 5 degrees. With width 300, proportion 0.5 and angle 60, the offset is about
            // (43, 61).
            childView.setDisX((float) Math.cos( Math.toRadians(scanAngleList.get(i)-5)) * childView.getProportion() * mWidth / 2);
            childView.setDisY((float) Math.sin( Math.toRadians(scanAngleList.get(i)-5)) * childView.getProportion() * mWidth / 2);

            // 角度为0，即无数据
            if (scanAngleList.get(i)!=0){
                view.layout(((int)childView.getDisX() + mWidth / 2) , ((int)childView.getDisY() +mHeight / 2) ,
                        ((int)childView.getDisX() + view.getMeasuredWidth()+mWidth /2) , ((int)childView.getDisY() + view.getMeasuredHeight()+mHeight /2));


                //当前子view未进行动画，并且游标已经放置在当前子view上，进行动画添加
                if (view.getTag() == null && view.getMeasuredWidth()!=0){
                    view.setTag(i);
                    startAnim(childView);
                }

            }
        }
    }
    private int measureSize(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        int realSize  = size;
        // UNSPECIFIED gives 300 pixels and AT_MOST caps the offered size at 300. EXACTLY keeps the
        // offered size.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                realSize = 300;
                break;
            case MeasureSpec.AT_MOST:
                realSize = Math.min(300, size);
                break;
        }
        return realSize;
    }

    public void setDatas(SparseArray<String> datas) {
        mDatas = datas;

        // All angles start at 0, which onLayout reads as not yet scanned, so children stay
        // unplaced until the runnable reaches them.
        for (int j = 0; j < mDatas.size(); j++) {
            scanAngleList.put(j, 0f);
        }

        for (int i = 0; i < mDatas.size(); i++) {
            CircleView view = new CircleView(getContext());

            // Each child sits at 50, 60, 70 or 80 percent of the radius, picked at random. Entries
            // are read by keys 0 to size minus 1.
            view.setProportion(randomF[random.nextInt(4)]);

            if (!TextUtils.isEmpty(mDatas.get(i))) {
                view.setPortraitIcon(mDatas.get(i));
            }

            addView(view);
        }

        //开始循环显示
        post(run);
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // 最多扫描6个位置
            if (currentScanningCount < 6) {
                // Each run reveals one index, so only the first six children ever get an angle;
                // any beyond that stay unplaced.
                invalidate();
                post(run);

                int angle = 0;
                // There are six steps and six distinct candidates, so an unused angle always
                // remains and this loop ends.
                do {
                    angle = randomAngle[random.nextInt(6)];
                }
                // 如果随机到重复值 则重新随机
                while (ArrayUtils.contains(randomAngleP,angle));
                randomAngleP[currentScanningCount]=angle;
                onScanning(currentScanningCount, angle);
                currentScanningCount++;
            }
        }
    };

    private Random random = new Random();

    /**
     * @param index 某人
     * @param angle 从某点开始扫描
     */
    public void onScanning(int index, float angle) {
        scanAngleList.put(index, angle);
        requestLayout();
    }
    public void clearView(){
        removeAllViews();
        mDatas.clear();
        scanAngleList.clear();
        invalidate();
        currentScanningCount=0;
        // Zero is not one of the candidate angles, so cleared slots never block a pick, just like
        // the initial -1 values.
        for (int i=0;i<6;i++){
            randomAngleP[i]=0;
        }
    }


    private void startAnim(CircleView childView) {
        if(childView!=null){
            // Scales the child to four times its size on both axes over 500 ms.
            ObjectAnimator.ofFloat(childView,"scaleX",4.0f).setDuration(500).start();
            ObjectAnimator.ofFloat(childView,"scaleY",4.0f).setDuration(500).start();
        }
    }
}
