// Stand-in for BGABanner (cn.bingoogolapple:bga-banner; the served 2.x is pre-AndroidX): a ViewPager of
// pages (local images decoded within a BGALocalImageSize, or given views) with the guide's enter/skip
// views, only the members this app calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    /** Called when the guide's enter or skip view is clicked. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final List<View> pages = new ArrayList<>();
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    private int enterViewId;
    private int skipViewId;
    private View enterView;
    private View skipView;
    private GuideDelegate guideDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a bare ViewPager here: the library's banner also shows a page indicator and plays
        // automatically by default, and this stub does neither.
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per drawable, each decoded within the given size bounds and shown with the scale type. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, @DrawableRes int... resIds) {
        List<View> views = new ArrayList<>();
        if (resIds != null) {
            for (int resId : resIds) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType);
                Bitmap bitmap = decode(resId, localImageSize);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(resId);
                }
                views.add(imageView);
            }
        }
        setData(views);
    }

    /** Shows the given views as pages. */
    public void setData(List<? extends View> views) {
        pages.clear();
        if (views != null) {
            pages.addAll(views);
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        updateGuideViews();
    }

    /**
     * Wires the guide's enter view (shown only on the last page) and skip view (shown on the other pages),
     * looked up by id around this banner; a click on either calls the delegate.
     */
    public void setEnterSkipViewIdAndDelegate(@IdRes int enterResId, @IdRes int skipResId, GuideDelegate delegate) {
        enterViewId = enterResId;
        skipViewId = skipResId;
        guideDelegate = delegate;
        findGuideViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findGuideViews();
    }

    private void findGuideViews() {
        if (enterViewId != 0 && enterView == null) {
            enterView = findAround(enterViewId);
        }
        if (skipViewId != 0 && skipView == null) {
            skipView = findAround(skipViewId);
        }
        OnClickListener click = v -> {
            if (guideDelegate != null) {
                guideDelegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateGuideViews();
    }

    /**
     * This stub looks the guide views up through the parent chain, where the library looks them up
     * in the hosting activity.
     */
    private View findAround(int id) {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View found = ((View) parent).findViewById(id);
            if (found != null) {
                return found;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private void updateGuideViews() {
        boolean last = pages.isEmpty() || viewPager.getCurrentItem() == pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (size != null) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), resId, options);
                options.inSampleSize = options.outWidth > 0 && options.outHeight > 0
                        ? size.sampleSizeFor(options.outWidth, options.outHeight) : 1;
                options.inJustDecodeBounds = false;
            }
            return BitmapFactory.decodeResource(getResources(), resId, options);
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }
}
