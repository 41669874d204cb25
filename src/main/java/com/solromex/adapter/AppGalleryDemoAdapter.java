/*
 * Shows gallery albums in a list or grid: each row holds the album name, its album id and an image
 * loaded from the album's URL. getView inflates a new row on every call, fills the two texts and,
 * when the album has an image URL, registers a layout listener that starts a Picasso load once the
 * image view has a width. The load goes through a Transformation that scales the bitmap to that
 * width and keeps the source's aspect ratio. The transformation and the listener both read the
 * row's Holder, so the width used is the one measured for that row.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfGalleryObject;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class AppGalleryDemoAdapter extends BaseAdapter {

    private Activity activity;
    List<SchoolListOfGalleryObject> arrDir;
    private static LayoutInflater inflater;
    Boolean loadURLData;

    /**
     * Keeps the caller's list itself, not a copy, so getCount and getView always read its current
     * contents.
     */
    public AppGalleryDemoAdapter(Activity activity, List<SchoolListOfGalleryObject> arrDir) {
        this.activity = activity;
        this.arrDir = arrDir;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return arrDir.size();
    }

    public SchoolListOfGalleryObject getItem(int position) {
        return arrDir.get(position);
    }

    /**
     * The position doubles as the id, so ids change when items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder = new Holder();
        View rowView;
        // Inflated against the parent without attaching it, so the row gets the parent's layout
        // params; convertView is not reused, so each call builds its own Holder.
        rowView = inflater.inflate(R.layout.row_gallery, parent, false);

        holder.imgGallery = (ImageView) rowView.findViewById(R.id.ivItemGridImage);
        holder.textImgName = (TextView) rowView.findViewById(R.id.txt_imgname);
        holder.txtalbumId = (TextView) rowView.findViewById(R.id.txt_alubumid);
        holder.textImgName.setTypeface(AppController.tazRegular);

        final SchoolListOfGalleryObject object = arrDir.get(position);

        holder.textImgName.setText(object.getgName());
        holder.txtalbumId.setText(object.getAlbumId());

        final Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                int w = source.getWidth();
                int h = source.getHeight();
                int desiredWidth = holder.imgGallery.getWidth();

                // getWidth() is 0 until the view has been laid out, so the load is started only
                // once the view has a width.
                if (desiredWidth < 0)
                    throw new IllegalArgumentException("Width must be positive number or 0.");
                if (desiredWidth == 0)
                    throw new IllegalArgumentException("At least one dimension has to be positive number.");

                double aspectRatio;
                int result_Width;
                int result_Height;
                // Scale to the desired width and derive the height from the aspect ratio.
                result_Width = desiredWidth;
                // Height over width: an 800x600 source gives 0.75, so with a 400 px wide view the
                // result is 400x300.
                aspectRatio = (double) h / (double) w;
                result_Height = (int) (desiredWidth * aspectRatio);

                Bitmap result;
                result = Bitmap.createScaledBitmap(source, result_Width, result_Height, false);
                // Picasso expects a transformation to recycle the source when it returns a
                // different bitmap.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            }

            // Picasso caches transformed results under this key, so views of different widths get
            // separate entries instead of sharing a bitmap scaled for another width.
            @Override
            public String key() {
                // The cache key includes the width used.
                return "transformation desiredWidth" + holder.imgGallery.getWidth();
            }
        };

        // Rows with a null or empty image URL start no load and keep whatever the layout's image
        // view shows.
        if (object.getgImage() != null && object.getgImage().length() > 0) {

            holder.imgGallery.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Layout passes where the view still has no width are skipped; the listener
                    // stays registered until a pass gives a positive width.
                    if (right - left <= 0)
                        return;
                    // Removed before loading, so later layout changes, such as the one the
                    // arriving image may cause, don't start another load.
                    v.removeOnLayoutChangeListener(this);
            Picasso.with(activity).load(object.getgImage())
                    .transform(transformation)
                    .placeholder(R.drawable.ic_ediniv_login_logo)
                    .error(R.drawable.ic_ediniv_login_logo)
                    .into(holder.imgGallery, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            });
        }

        return rowView;
    }

    /**
     * Holds the row's views so the transformation and the layout listener can reach them after
     * getView has returned.
     */
    public class Holder {
        private ImageView imgGallery;
        private TextView textImgName, txtalbumId;
    }

}
