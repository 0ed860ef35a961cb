/*
 * Loads images into ImageView widgets through Universal Image Loader, keyed by an integer size
 * code that chooses both the form of the URL and the placeholder drawable. displayImage first
 * turns a relative path into a full server URL with toFullUrl, which for codes 1–5 also appends a
 * resize suffix from getSizeSuffix, chosen by screen width. It then passes that URL and freshly
 * built DisplayImageOptions to the shared ImageLoader. An empty URL skips the loader and sets the
 * matching placeholder directly. Codes 98 and 99 turn caching off, and any unlisted code leaves
 * the view untouched.
 */
package com.lanviza.ForU.core.image2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.core.util.ScreenUtil;
import com.lanviza.util.ValidationUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ImageDisplayer {

    /**
     * The shared instance, created lazily by getInstance and never cleared afterwards.
     */
    private static ImageDisplayer instance;

    private ImageDisplayer() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test keeps two threads that both saw null from each creating an instance.
     */
    public static ImageDisplayer getInstance() {
        if (instance == null) {
            synchronized (ImageDisplayer.class) {
                if (instance == null) {
                    instance = new ImageDisplayer();
                }
            }
        }
        return instance;
    }

    // Resize suffix for the image server, chosen by screen width and size type
    private String getSizeSuffix(int size) {
        // The screen width is read on every call, so the suffix follows whatever ScreenUtil
        // reports at the time of display.
        ScreenUtil manager = ScreenUtil.getInstance();
        int width = manager.getScreenWidth();
        // Only widths strictly above 720 use the first table, so a width of exactly 720 takes the
        // second. For example, width 1080 with size 3 gives "@400w_30Q_1x.jpg", while width 720
        // with size 3 gives "@200w_30Q_1x.jpg".
        if (width > 720) {
            switch (size) {
                case 1:
                    return "@0e_1080w_172h_0c_0i_1o_80Q_1x.jpg";
                case 2:
                    return "@500w_40Q_1x.jpg";
                case 3:
                    return "@400w_30Q_1x.jpg";
                case 4:
                    return "@200w_20Q_1x.jpg";
                case 5:
                    return "@300w_80Q_1x.jpg";
                default:
                    break;
            }

        } else {
            switch (size) {
                case 1:
                    return "@0e_720w_115h_0c_0i_1o_80Q_1x.jpg";
                case 2:
                    return "@300w_40Q_1x.jpg";
                case 3:
                    return "@200w_30Q_1x.jpg";
                case 4:
                    return "@90w_20Q_1x.jpg";
                case 5:
                    return "@170w_80Q_1x.jpg";
                default:
                    break;
            }
        }
        // Reached only for codes outside 1–5, and toFullUrl never passes those in.
        return "";
    }

    /**
     * A URL counts as already absolute only if one of the five listed scheme spellings appears
     * anywhere in it; otherwise it is treated as a server path.
     */
    private String toFullUrl(String url, int size) {
        if (!url.contains("http://")
            && !url.contains("HTTP://")
            && !url.contains("https://")
            && !url.contains("HTTPS://")
            && !url.contains("file://")) {
            // Codes 1–5 get the base URL, the path and a resize suffix. Codes 6–8 get the base URL
            // and the path. Codes 98, 99 and any other code keep the path as given. Example: path
            // "p/a.jpg" with code 4 on a screen 720 wide gives imageBaseUrl + "p/a.jpg" +
            // "@90w_20Q_1x.jpg".
            switch (size) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    url = ApiUrls.imageBaseUrl + url + getSizeSuffix(size);
                    break;
                case 6:
                case 7:
                case 8:
                    url = ApiUrls.imageBaseUrl + url;
                    break;
                default:
                    break;
            }
        }
        return url;
    }

    /**
     * Each builder returns a new options object on every call. This one, used for code 8, shows
     * the head placeholder while loading, for an empty URI and on failure. It caches in memory and
     * on disk, honours EXIF orientation, downsamples by an integer factor and decodes to RGB_565,
     * which takes two bytes per pixel instead of four.
     */
    private DisplayImageOptions buildAvatarOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_head)
                .showImageForEmptyUri(R.drawable.default_image_head)
                .showImageOnFail(R.drawable.default_image_head).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * The same settings with the extra-small placeholder, used for code 1.
     */
    private DisplayImageOptions buildThumbOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image_xsmall)
                .showImageForEmptyUri(R.drawable.default_image_xsmall)
                .showImageOnFail(R.drawable.default_image_xsmall).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * The same settings with the small placeholder, used for codes 2 and 3.
     */
    private DisplayImageOptions buildSmallOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_small)
                .showImageForEmptyUri(R.drawable.default_image_small)
                .showImageOnFail(R.drawable.default_image_small).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * The same settings with the list placeholder, used for codes 4 and 5.
     */
    private DisplayImageOptions buildListOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_list)
                .showImageForEmptyUri(R.drawable.default_image_list)
                .showImageOnFail(R.drawable.default_image_list).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * The same settings with the ad placeholder, used for code 6, whose URL gets no resize suffix.
     */
    private DisplayImageOptions buildBannerOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_ad)
                .showImageForEmptyUri(R.drawable.default_image_ad)
                .showImageOnFail(R.drawable.default_image_ad).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * The same settings with the user placeholder, used for code 7.
     */
    private DisplayImageOptions buildCoverOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_user)
                .showImageForEmptyUri(R.drawable.default_image_user)
                .showImageOnFail(R.drawable.default_image_user).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * Turns off both memory and disk caching, so each display fetches the image again, and leaves
     * the scale type and displayer at the library defaults. Used for code 99 with the small
     * placeholder.
     */
    private DisplayImageOptions buildNoCacheOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_small)
                .showImageForEmptyUri(R.drawable.default_image_small)
                .showImageOnFail(R.drawable.default_image_small).cacheInMemory(false)
                .cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Uncached like buildNoCacheOptions, but with the user placeholder, and used for code 98.
     */
    private DisplayImageOptions buildNoCacheAvatarOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_image_user)
                .showImageForEmptyUri(R.drawable.default_image_user)
                .showImageOnFail(R.drawable.default_image_user).cacheInMemory(false)
                .cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * The two switches below must stay in step: for each code, the placeholder set for an empty
     * URL is the same one the loader options show. That way a view looks the same whether its URL
     * is missing or still loading. When the URL is empty, imageView is used directly, so it must
     * not be null then.
     */
    public void displayImage(ImageView imageView, String url, int size) {
        if (!ValidationUtils.isEmpty(url)) {
            url = toFullUrl(url, size);
            // Codes 98 and 99 reach the loader with the URL exactly as passed, because toFullUrl
            // adds nothing for them, and unlisted codes do nothing here.
            switch (size) {
                case 1:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildThumbOptions());
                    break;
                case 2:
                case 3:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildSmallOptions());
                    break;
                case 4:
                case 5:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildListOptions());
                    break;
                case 6:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildBannerOptions());
                    break;
                case 7:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildCoverOptions());
                    break;
                case 8:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildAvatarOptions());
                    break;
                case 98:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildNoCacheAvatarOptions());
                    break;
                case 99:
                    ImageLoader.getInstance()
                            .displayImage(url, imageView, buildNoCacheOptions());
                    break;
                default:
                    break;
            }
        } else {
            // For an empty URL, the placeholder is set at once on the calling thread without
            // involving the loader, and an unlisted code leaves whatever image the view already
            // had.
            switch (size) {
                case 1:
                    imageView.setImageResource(R.drawable.default_image_xsmall);
                    break;
                case 2:
                case 3:
                    imageView.setImageResource(R.drawable.default_image_small);
                    break;
                case 4:
                case 5:
                    imageView.setImageResource(R.drawable.default_image_list);
                    break;
                case 6:
                    imageView.setImageResource(R.drawable.default_image_ad);
                    break;
                case 7:
                    imageView.setImageResource(R.drawable.default_image_user);
                    break;
                case 8:
                    imageView.setImageResource(R.drawable.default_image_head);
                    break;
                case 98:
                    imageView.setImageResource(R.drawable.default_image_user);
                    break;
                case 99:
                    imageView.setImageResource(R.drawable.default_image_small);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Frees only the loader's in-memory cache, so files cached on disk stay. System.gc only asks
     * the VM to collect and may do nothing.
     */
    public void clearCache() {
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
    }

}
