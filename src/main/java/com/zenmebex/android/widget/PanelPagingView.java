/*
 * Base for panels that show their items as pages of a ViewPager that turn on their own. The
 * constructor asks the subclass for its fade choice and starts its data. It then builds the pager,
 * adapter and transformers and schedules rotation. The adapter asks the subclass for the count,
 * for each page view and, after reload, for each page's position. Because these hooks run inside
 * this constructor, they run before the subclass's field initializers and constructor body.
 */
package com.zenmebex.android.widget;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;

abstract public class PanelPagingView extends PanelView {

	/**
	 * Time between page turns; the seconds setting replaces it with seconds times 1000.
	 */
	int rotationMillis = 5000;
	
	/**
	 * Fraction of the pager width one page takes; at 0.5 two pages show at once and advancePage
	 * skips 2.
	 */
	float pagerPageWidth = 1;
	
	boolean fadeAnimation = true;
	
	/**
	 * Turned off by a drag or by a seconds setting of 0, and nothing in this class turns it back
	 * on.
	 */
	boolean autoAdvance = true;
	
	/**
	 * Shown in place of the pager until getCount first sees items.
	 */
	View placeholderView;
	
	ViewPager viewPager;
	
	NormalPageTransformer normal;
	CrossFadeTransformer crossFade; 
	
	PanelViewPagerAdapter panelViewPagerAdapter;
	
	public PanelPagingView(Context context) {
		super(context);
	}
	
	abstract void setupData(PhonePanel phonePanel);
	
	abstract boolean fadeAnimation();

	abstract ViewGroup generateView(ViewGroup container, int position);
	
	/**
	 * Returning null means the panel has no placeholder and the pager shows from the start.
	 */
	ViewGroup generatePlaceholder(ViewGroup parent) {
		return null;
	}
	
	abstract int getNumberOfItems();

	/**
	 * Where the page now stands, or POSITION_NONE to build it again; by default every page is
	 * built again when the data is reloaded.
	 */
	int getItemPosition(Object page) {
		return PagerAdapter.POSITION_NONE;
	}
	
	public PanelPagingView(Context context, PhonePanel phonePanel, ViewGroup container, ColorMap colorMap, float pageWidth) {
		super(context, phonePanel, container, colorMap);
		
		pagerPageWidth = pageWidth;
		fadeAnimation = fadeAnimation();
		
		// Runs before the pager and adapter exist, so results must arrive later through reload,
		// which uses panelViewPagerAdapter.
		setupData(phonePanel);
		
		viewPager = new ViewPager(context);
		
		normal = new NormalPageTransformer(); 
		crossFade = new CrossFadeTransformer(); 
		
		if (fadeAnimation) viewPager.setPageTransformer(true, crossFade);
		else viewPager.setPageTransformer(true, normal);
		
		viewPager.setId(R.id.view_pager);
		panelViewPagerAdapter = new PanelViewPagerAdapter(pagerPageWidth);
		// The count here is taken at construction, which is 0 for a panel still loading; ViewPager
		// raises limits below 1 to 1.
		viewPager.setOffscreenPageLimit(getNumberOfItems());
		viewPager.setAdapter(panelViewPagerAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		    
			@Override
		    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		    }
		
		    @Override
		    public void onPageSelected(int position) {
		    }
		
			@Override
		    public void onPageScrollStateChanged(int state) {
				// At rest the configured transformer is restored; a drag switches to the plain
				// one, so the finger moves pages directly.
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					if (fadeAnimation) viewPager.setPageTransformer(true, crossFade);
					else viewPager.setPageTransformer(true, normal);
				} else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					// Manual dragging stops the automatic rotation
					viewPager.setPageTransformer(true, normal);
					autoAdvance = false;
				}
		    }
		});
		viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(viewPager);
		
		
		// Read before the Handler is posted, so the first delay already uses the configured
		// interval; 0 seconds turns rotation off.
		if (getSettingValue("seconds") != null) {
			int seconds = getSettingValue("seconds").getAsInt();
			if (seconds == 0) autoAdvance = false;
			rotationMillis = seconds * 1000;
		}
		
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The runnable reposts itself only while this holds, so a tick with at most one
				// item, rotation off or the view detached ends the chain.
				if (getNumberOfItems() > 1 && autoAdvance && isAttachedToWindow()) { 
					handler.postDelayed(this, rotationMillis);
					advancePage();
				}
			}
		}, rotationMillis);
		
		setupBackground(viewPager);
		
		// When a placeholder exists, the pager stays hidden until getCount reports items.
		placeholderView = generatePlaceholder(this);
		if (placeholderView != null) {
			addView(placeholderView);
			viewPager.setVisibility(View.GONE);
		}
	}
	
	public void setPageWidth(float pageWidth) {
		// Only the adapter's width changes; pagerPageWidth, used by advancePage and the
		// transformers, keeps its constructor value.
		this.panelViewPagerAdapter.pageWidth = pageWidth;
	}
	
	void advancePage() {
		// With width 0.5 and 5 items, from index 3 the next index is 3 + 2 = 5, which is at least
		// 5, so it wraps to 0.
		int numToSkip = (int)(1/pagerPageWidth);
		
		int currentIndex = viewPager.getCurrentItem();
		int newIndex = currentIndex + numToSkip >= getNumberOfItems() ? 0 : currentIndex + numToSkip;
			
		viewPager.setCurrentItem(newIndex, true);
	}
	
	@SuppressLint("NewApi")
	public void reload() {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The pager then calls getCount and getItemPosition for each page; runOnUiThread
				// runs at once when already on the UI thread.
				panelViewPagerAdapter.notifyDataSetChanged();
			}
		});
	}
	
	public class PanelViewPagerAdapter extends PagerAdapter {
		
		public float pageWidth = 1;
		
		public PanelViewPagerAdapter(float pageWidth) {
			this.pageWidth = pageWidth;
		}
		
		@SuppressLint("NewApi")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
	        ViewGroup itemView = generateView(container, position);
	        container.addView(itemView);
	        // Pages start transparent; the transformer brings them to alpha 1, at once in
	        // NormalPageTransformer or by a 300 ms fade in CrossFadeTransformer.
	        itemView.setAlpha(0);
	        
	        return itemView;
		}
		
		@Override
		public float getPageWidth(int position) {
		    return pageWidth;
		}
		
		@Override
		public int getItemPosition(Object object) {
			return PanelPagingView.this.getItemPosition(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public int getCount() {
			// getCount runs on every notifyDataSetChanged, so the first non-empty count swaps the
			// placeholder for the pager.
			if (placeholderView != null && getNumberOfItems() > 0) {
				placeholderView.setVisibility(View.GONE);
				viewPager.setVisibility(View.VISIBLE);
			}
			
			return getNumberOfItems();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key.
			return view == object;
		}
	}
			
	@SuppressLint("NewApi")
	public class NormalPageTransformer implements ViewPager.PageTransformer {
		@Override
		public void transformPage(View view, float position) {
			// Every branch sets alpha 1, undoing the 0 from instantiateItem and any cross-fade;
			// pages within one page of center shift by at most 1/pagerPageWidth pixels, for
			// example 0.5 px at position -0.5 with width 1.
			if (position < -1) {
				view.setAlpha(1);
			} else if (position < 0) { 
				view.setTranslationX((1/pagerPageWidth) * -position);
				view.setAlpha(1);
			} else if (position == 0) {
				view.setAlpha(1);
			} else if (position <= 1) {
				view.setTranslationX((1/pagerPageWidth) * -position);
				view.setAlpha(1);
			} else {
				view.setAlpha(1);
			}
		}
	}
	
	@SuppressLint("NewApi")
	public class CrossFadeTransformer implements ViewPager.PageTransformer {
		@Override
		public void transformPage(final View view, final float position) {
			// Pages left of center, or a full page or more to the right, fade out over 900 ms, and
			// when the fade ends their translation falls back to the small offset.
			if (position < 0 || position >= 1){
				view.animate().alpha(0).setDuration(900).setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationCancel(Animator animator) {}

					@Override
					public void onAnimationEnd(Animator animator) {
						view.setTranslationX((1/pagerPageWidth) * -position);
					}

					@Override
					public void onAnimationRepeat(Animator animator) {}

					@Override
					public void onAnimationStart(Animator animator) {
					}
				});
				
			} else if (position >= 0){
                // Clearing the listener keeps the fade-out's end handler off this fade-in.
                view.animate().alpha(1).setDuration(300).setListener(null);
            }
			// Shifting by minus the pager width times position cancels the pager's own scroll:
			// -300 px at position 0.3 on a 1000 px pager. Pages stay stacked and change by fading
			// instead of sliding.
			view.setTranslationX(viewPager.getWidth() * position * -1);
		}
	}
}
