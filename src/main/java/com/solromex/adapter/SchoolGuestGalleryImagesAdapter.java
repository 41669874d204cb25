/*
 * Binds guest gallery album objects into a RecyclerView grid, using the same row_gallery cell as
 * the school gallery adapter. Each cell shows the album's name and loads its cover image with
 * Picasso, sized to one grid column. The screen width is read once in the constructor and divided
 * by the column count at every bind. Cells here carry no click handler.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolGuestGalleryObject;
import com.solromex.views.AutoImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SchoolGuestGalleryImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> images;
    private ArrayList<String> textImgName;
    private ArrayList<String> txtalbumId;
    /**
     * Source of every row: its size is the item count, and each bind reads the object at the same
     * position.
     */
    List<SchoolGuestGalleryObject> arrDir;
    private ArrayList<Long> selectedIDs; // The selected items IDs as a list
    private Activity activity;
    private View.OnClickListener onClickListener;
    /**
     * Width in pixels of the default display, taken once at construction and not updated later.
     */
    private int screenWidth;
    /**
     * Number of grid columns; it must be positive, because each bind divides the screen width by
     * it.
     */
    int columnCount;

    public SchoolGuestGalleryImagesAdapter(Activity activity, ArrayList<String> images, ArrayList<String> textImgName, ArrayList<String> txtAlbumId, List<SchoolGuestGalleryObject> arrDir, int columnCount) {
        this.activity = activity;
        this.images = images;
        this.textImgName = textImgName;
        this.txtalbumId = txtAlbumId;
        this.arrDir = arrDir;
        this.columnCount = columnCount;

        selectedIDs = new ArrayList<Long>();
        // getSize fills the point with the display size in pixels; only the width is kept for
        // sizing images.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
    }

    @Override
    public int getItemCount() {
        return arrDir.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the parent without attaching gives the cell RecyclerView layout params
        // and leaves the attaching to RecyclerView.
        View v = inflater.inflate(R.layout.row_gallery, viewGroup, false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {

        final ImageHolder imageHolder = (ImageHolder) holder;
        SchoolGuestGalleryObject obj = arrDir.get(pos);

        // Only the album name is bound; the album id view in the holder is not written here.
        imageHolder.textImgName.setText(obj.getAlbumname());

        final float height;

        // Portrait images take the portrait height dimension, all others the landscape one, both
        // in pixels for the current density.
        if (obj.isPortraitImage) {
            height = Float.valueOf(activity.getResources().getDimension(R.dimen.image_height_portrait));
        } else {
            height = Float.valueOf(activity.getResources().getDimension(R.dimen.image_height_landscape));
        }

        // Every bind starts a Picasso load into the cell, which replaces any load still pending on
        // a recycled cell. The box is screenWidth / columnCount wide: 720 px over 2 columns gives
        // 360. Smaller images are not enlarged, and larger ones are fitted inside the box.
        Picasso.with(activity).
                load(obj.getAlbumimg())
                .placeholder(R.drawable.ic_ediniv_login_logo)
                .error(R.drawable.ic_ediniv_login_logo)
                .resize(screenWidth / columnCount, (int) height).onlyScaleDown().centerInside().into(imageHolder.imageView);
    }

    // Start over, discard all selections !
    public void disableSelection() {
        // notifyDataSetChanged rebinds every visible row after the list is emptied.
        selectedIDs.clear();
        notifyDataSetChanged();
    }

    // Pass the selected IDs
    public ArrayList<Long> getSelectedIDs() {
        // Returns the adapter's own list, not a copy, so the caller's changes reach the adapter.
        return selectedIDs;
    }

    // Sets the click listener
    public void setOnHolderClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // The ViewHolder
    public class ImageHolder extends RecyclerView.ViewHolder {
        public AutoImageView imageView;
        public LinearLayout parentLayout;
        public FrameLayout frameLayout;
        private TextView textImgName;
        private TextView txtalbumId;

        /**
         * Looks up the cell's child views once, so each bind only sets values on them.
         */
        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (AutoImageView) itemView.findViewById(R.id.ivItemGridImage);
            textImgName = (TextView) itemView.findViewById(R.id.txt_imgname);
            txtalbumId = (TextView) itemView.findViewById(R.id.txt_alubumid);
            // The shared typeface is read from AppController at cell creation, so a later
            // assignment does not reach existing cells.
            textImgName.setTypeface(AppController.tazRegular);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
        }

        public void setId(int i) {
            // The unique ID
            parentLayout.setId(i);
        }

        /**
         * View.setTag with a key needs the key to be an id resource of the app; other ints make it
         * throw IllegalArgumentException.
         */
        public void setTag(int i, long value) {
            parentLayout.setTag(i, value);
        }
    }
}
