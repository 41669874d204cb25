/*
 * Supplies ViewPager pages, one ImageView per drawable resource id in the given list, in list
 * order. Each page's inflated root is also the key object returned from instantiateItem, which
 * isViewFromObject compares and destroyItem removes.
 */
package com.solromex.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solromex.R;

import java.util.ArrayList;

public class AppSliderAdapter extends PagerAdapter {

    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    public AppSliderAdapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without attaching; the addView below attaches it.
        View imageLayout = inflater.inflate(R.layout.secondsplash_slidingimages_layout, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.image);
        imageView.setImageResource(IMAGES.get(position));

        // The page must be in the container before returning, as PagerAdapter requires of
        // instantiateItem.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null, together with the empty restoreState, means pages are rebuilt from the list
     * after a state restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
