package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfGalleryObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * RecyclerView adapter for gallery rows; each image is scaled to the width of its ImageView.
 */
public class TeacherAddGalleryAdapter extends RecyclerView.Adapter<TeacherAddGalleryAdapter.ViewHolder> {

    List<SchoolListOfGalleryObject> arrDir;
    Typeface type;
    private Activity activity;
    private ImageLoader imageLoader;
    private int screenWidth;

    /**
     * Measures the default display width once, when the adapter is built.
     */
    public TeacherAddGalleryAdapter(Activity activity, List<SchoolListOfGalleryObject> arrDir) {
        this.activity = activity;
        this.arrDir = arrDir;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myHolder, int position) {

        SchoolListOfGalleryObject objectItem = arrDir.get(position);

        myHolder.textImgName.setText(objectItem.getgName());
        myHolder.txtalbumId.setText(objectItem.getAlbumId());

        // Runs on Picasso's worker thread with the ImageView width read at bind time. A view
        // that is not yet laid out has width 0 and keeps the photo's own size.
        final int viewWidth = myHolder.images.getWidth();
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = viewWidth;
                Utils.Log("Width...................." + targetWidth);

                if (targetWidth < 0) {
                    throw new IllegalArgumentException("Width must be positive number or 0.");
                }

                if (targetWidth == 0) {
                    // Not laid out yet: Picasso rethrows a transform's exception on the main thread,
                    // so the photo is shown unscaled instead.
                    return source;
                }


                // Keeps the source aspect ratio: an 800x600 source with target width 400 gives
                // ratio 0.75 and height 300.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                // Filtering is off, so scaling uses nearest-neighbour sampling.
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // Picasso combines this key with the URL for its cache. The key holds the target
                // width, so each width gets its own cache entry.
                return "transformation" + " desiredWidth" + viewWidth;
            }
        };
        // With a null or empty URL no request is made; any pending request is cancelled and the
        // ImageView is cleared.
        if (objectItem.getgImage() != null && objectItem.getgImage().length() > 0) {
            Picasso.with(activity).load(objectItem.getgImage()).transform(transformation).placeholder(R.drawable.ic_ediniv_login_logo).error(R.drawable.no_image)
                    .into(myHolder.images);
        } else {
            Picasso.with(activity).cancelRequest(myHolder.images);
            myHolder.images.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        return arrDir.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textImgName, txtalbumId;
        private ImageView images;

        public ViewHolder(View itemView) {
            super(itemView);

            images = (ImageView) itemView.findViewById(R.id.ivItemGridImage);
            textImgName = (TextView) itemView.findViewById(R.id.txt_imgname);
            txtalbumId = (TextView) itemView.findViewById(R.id.txt_alubumid);
            
            textImgName.setTypeface(AppController.tazRegular);
        }
    }
}
