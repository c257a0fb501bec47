/*
 * Feeds a ViewPager with one full-page ImageView per media path, each loaded through Glide. Every
 * page it builds also records its path under "clkPos" in the "lomography" preferences file.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<ImageItem> images;
    public Context context;

    public ImagePagerAdapter(final Context context, final ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int position, final Object o) {
        viewGroup.removeView((ImageView) o);
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Mode 0 is MODE_PRIVATE. Because ViewPager also builds neighbouring pages in advance, the
        // saved path belongs to the most recently created page, which may be next to the visible
        // one.
        final SharedPreferences.Editor edit = this.context.getSharedPreferences("lomography", 0).edit();
        edit.putString("clkPos", this.images.get(n).imageUrl);
        edit.apply();
        // apply has already queued the write; commit then writes synchronously on the calling
        // thread.
        edit.commit();
        ((RequestBuilder) Glide.with(this.context).load(this.images.get(n).imageUrl).centerInside()).into(imageView);
        // Index 0 places the page first among the container's children, and the view itself is
        // returned as the page key.
        viewGroup.addView(imageView, 0);
        return imageView;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        // Matches the key returned by instantiateItem, which is the view itself.
        return view == o;
    }
}
