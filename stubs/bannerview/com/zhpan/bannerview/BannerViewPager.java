// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served by any registry here):
// a ViewPager2 of banner pages with a dot indicator, round corners, auto play bound to a Lifecycle and
// page clicks; only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    /** A click on the page at the given position. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final int DEFAULT_INTERVAL = 3000;
    /** Indicator slide mode in which the checked dot jumps from page to page (others follow the finger). */
    private static final int SLIDE_MODE_NORMAL = 0;

    private final ViewPager2 viewPager;
    private final IndicatorView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopRunnable = this::playNext;

    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay;
    private boolean looping;
    private int interval = DEFAULT_INTERVAL;
    private int roundCorner;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onSelected(position);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager<T> setAdapter(BaseBannerAdapter<? extends T> adapter) {
        this.adapter = (BaseBannerAdapter<T>) adapter;
        if (adapter != null) {
            adapter.setPageClickListener(pageClickListener);
        }
        return this;
    }

    public BaseBannerAdapter<? extends T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        roundCorner = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    /** Plays while the lifecycle is resumed, pauses with it and stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicator.style = style;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicator.slideMode = slideMode;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        indicator.normalRadius = normalRadius;
        indicator.checkedRadius = checkedRadius;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    /** Puts the adapter into the pager; call after the setters. */
    public void create() {
        if (adapter == null) {
            throw new IllegalArgumentException("You must set adapter for BannerViewPager");
        }
        viewPager.setAdapter(adapter);
        indicator.setPageCount(adapter.getItemCount());
        startLoop();
    }

    /** Replaces the pages with the given data and starts again from the first page. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(list);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        viewPager.setCurrentItem(0, false);
        indicator.setPageCount(adapter.getItemCount());
        indicator.onSelected(0);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    // ---- auto play ----

    private void startLoop() {
        if (looping || !autoPlay || adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        looping = true;
        handler.postDelayed(loopRunnable, interval);
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    private void playNext() {
        looping = false;
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        // Unlike the library, which by default loops through a very large virtual page count and
        // so always scrolls forward, this stub wraps from the last page to the first with a jump,
        // not a smooth scroll.
        int next = (viewPager.getCurrentItem() + 1) % adapter.getItemCount();
        viewPager.setCurrentItem(next, next != 0);
        startLoop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A row of dots, one per page; the checked dot follows the pages. */
    private final class IndicatorView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int style;
        int slideMode;
        int gap = dp(4);
        int normalRadius = dp(3);
        int checkedRadius = dp(3);
        int normalColor = Color.parseColor("#8C6C6D72");
        int checkedColor = Color.parseColor("#8C18171C");
        int pageCount;
        int current;
        float offset;

        IndicatorView(Context context) {
            super(context);
        }

        void setPageCount(int count) {
            pageCount = count;
            if (current >= count) {
                current = 0;
            }
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        void onSelected(int position) {
            current = position;
            offset = 0f;
            invalidate();
        }

        void onScrolled(int position, float positionOffset) {
            // Any slide mode other than 0 just moves the checked mark with the finger here; the
            // library's other modes, such as worm, color and scale, have their own effects that
            // this stub does not draw.
            if (slideMode != SLIDE_MODE_NORMAL) {
                current = position;
                offset = positionOffset;
                invalidate();
            }
        }

        private int maxRadius() {
            return Math.max(normalRadius, checkedRadius);
        }

        /** Width of one mark: a dot for the circle style (0), a short bar for the others. */
        private int itemWidth() {
            return maxRadius() * (style == 0 ? 2 : 4);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = itemWidth();
            int width = pageCount <= 0 ? 0 : pageCount * w + (pageCount - 1) * gap;
            setMeasuredDimension(width, maxRadius() * 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (pageCount < 2) {
                return;
            }
            int w = itemWidth();
            float cy = getHeight() / 2f;
            paint.setColor(normalColor);
            for (int i = 0; i < pageCount; i++) {
                drawMark(canvas, (w + gap) * i + w / 2f, cy, normalRadius);
            }
            float checkedX = (w + gap) * current + w / 2f;
            if (current < pageCount - 1) {
                checkedX += (w + gap) * offset;
            }
            paint.setColor(checkedColor);
            drawMark(canvas, checkedX, cy, checkedRadius);
        }

        private void drawMark(Canvas canvas, float cx, float cy, float radius) {
            // Any style other than 0 draws the same short bar in this stub, whereas the library
            // draws its dash and round-rect styles differently.
            if (style == 0) {
                canvas.drawCircle(cx, cy, radius, paint);
            } else {
                canvas.drawRoundRect(cx - radius * 2, cy - radius / 2f, cx + radius * 2, cy + radius / 2f,
                        radius / 2f, radius / 2f, paint);
            }
        }
    }
}
