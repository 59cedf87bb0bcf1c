/*
 * An image loader for the banner library that uses Glide to load each path into its view and
 * creates a BannerImage for every slide.
 */
package com.cyvora.bank.my.custom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvora.bank.my.widget.BannerImage;
import com.youth.banner.loader.ImageLoader;

public class GlideBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide accepts the path as a generic model, so any type Glide can load works here.
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new BannerImage(context);
    }
}
