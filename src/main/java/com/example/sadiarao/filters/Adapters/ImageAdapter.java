/*
 * Pager adapter that creates one centred ImageView per page and loads that entry's image URL into
 * it with Glide.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {

    private Context mcontext;
    private ArrayList<Image> imageArrayList;

    public ImageAdapter(Context context, ArrayList<Image> images) {
        mcontext = context;
        imageArrayList = images;
    }

    @Override
    public int getCount() {
        return imageArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(mcontext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The URL is stored under "clkPos" each time a page is created. The stored value is
        // therefore the last page the pager instantiated, which can be a neighbour of the visible
        // page.
        final SharedPreferences.Editor editor = mcontext.getSharedPreferences("lomography", Context.MODE_PRIVATE).edit();
        editor.putString("clkPos", imageArrayList.get(position).getImageUrl());
        editor.apply();
        editor.commit();
        Glide.with(mcontext).load(imageArrayList.get(position).getImageUrl()).centerInside().into(imageView);

        // The created view itself serves as the page key. isViewFromObject compares by identity,
        // and destroyItem removes that same view.
        container.addView(imageView, 0);


        return imageView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((ImageView) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object ;

    }
}
