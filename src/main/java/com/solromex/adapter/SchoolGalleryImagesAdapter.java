/*
 * Binds gallery album objects into a RecyclerView grid, one row_gallery cell per album, showing
 * the album's name and id in text views and loading its cover image with Picasso, scaled to one
 * grid column. The constructor reads the screen width once, and each bind divides it by the column
 * count to size the image. Tapping a cell reads the album id and name back out of that cell's text
 * views and opens SchoolSubGalleryListActivity with them as extras. The extras therefore follow
 * whatever item was last bound to the recycled cell.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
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
import com.solromex.activity.SchoolSubGalleryListActivity;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfGalleryObject;
import com.solromex.views.AutoImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SchoolGalleryImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> images;
    private ArrayList<String> textImgName;
    private ArrayList<String> txtalbumId;
    /**
     * Source of every row: its size is the item count, and each bind reads the object at the same
     * position.
     */
    List<SchoolListOfGalleryObject> arrDir;
    private ArrayList<Long> selectedIDs; // The selected items IDs as a list
    private Activity activity;
    private View.OnClickListener onClickListener;
    /**
     * Width in pixels of the default display, taken once at construction; nothing here updates it
     * afterwards.
     */
    private int screenWidth;
    /**
     * Number of grid columns; it must be positive, because onBindViewHolder divides the screen
     * width by it.
     */
    int columnCount;

    public SchoolGalleryImagesAdapter(Activity activity, ArrayList<String> images, ArrayList<String> textImgName, ArrayList<String> txtAlbumId, List<SchoolListOfGalleryObject> arrDir, int columnCount) {
        this.activity = activity;
        this.images = images;
        this.textImgName = textImgName;
        this.txtalbumId = txtAlbumId;
        this.arrDir = arrDir;
        this.columnCount = columnCount;
        selectedIDs = new ArrayList<Long>();
        // getSize fills the point with the display's width and height in pixels; only the width is
        // kept.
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
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which does the attaching itself.
        View v = inflater.inflate(R.layout.row_gallery, viewGroup, false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {

        final ImageHolder imageHolder = (ImageHolder) holder;
        SchoolListOfGalleryObject obj = arrDir.get(pos);
        imageHolder.textImgName.setText(obj.getgName());
        // The album id is written into the cell so the click handler in ImageHolder can read it
        // back; otherwise a recycled cell would send the id it held before.
        imageHolder.txtalbumId.setText(obj.getAlbumId());

        final float height;

        // Portrait images get the portrait height dimension and all others the landscape one;
        // getDimension returns pixels for the current density.
        if (obj.isPortraitImage) {
            height = Float.valueOf(activity.getResources().getDimension(R.dimen.image_height_portrait));
        } else {
            height = Float.valueOf(activity.getResources().getDimension(R.dimen.image_height_landscape));
        }

        // With a null or empty url no load starts, so any pending load is cancelled and the image
        // view shows the placeholder.
        if (obj.getgImage() != null && obj.getgImage().length() > 0) {
            // The target box is one column wide and the chosen height tall: a 1080 px screen with
            // 3 columns gives a width of 360. onlyScaleDown leaves smaller images at their size,
            // and centerInside fits larger ones inside the box without cropping.
            Picasso.with(activity).
                    load(obj.getgImage())
                    .placeholder(R.drawable.ic_ediniv_login_logo)
                    .error(R.drawable.ic_ediniv_login_logo)
                    .resize(screenWidth / columnCount, (int) height).onlyScaleDown().centerInside().into(imageHolder.imageView);
        } else {
            Picasso.with(activity).cancelRequest(imageHolder.imageView);
            imageHolder.imageView.setImageResource(R.drawable.ic_ediniv_login_logo);
        }
    }

    // Start over, discard all selections !
    public void disableSelection() {
        // notifyDataSetChanged rebinds every visible row after the list is emptied.
        selectedIDs.clear();
        notifyDataSetChanged();
    }

    // Pass the selected IDs
    public ArrayList<Long> getSelectedIDs() {
        // Returns the adapter's own list, not a copy, so the caller's changes show up here too.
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
         * Each child view is looked up once per cell, so binding only sets values.
         */
        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (AutoImageView) itemView.findViewById(R.id.ivItemGridImage);
            textImgName = (TextView) itemView.findViewById(R.id.txt_imgname);
            txtalbumId = (TextView) itemView.findViewById(R.id.txt_alubumid);
            // The shared typeface is read from AppController when each cell is made, so a value
            // assigned later does not reach cells already created.
            textImgName.setTypeface(AppController.tazRegular);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);

            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The intent is built at click time from the cell's current, trimmed text, so
                    // it reflects the latest bind rather than the one that created the holder.
                    Intent intent = new Intent(view.getContext(), SchoolSubGalleryListActivity.class);
                    // The keys LayoutManager, albumId and albumName are plain strings, so the
                    // receiving activity must use the same spelling.
                    intent.putExtra("LayoutManager", "Gallery");
                    String albumid = txtalbumId.getText().toString().trim();
                    String albumName = textImgName.getText().toString().trim();
                    Bundle b4 = new Bundle();
                    b4.putString("albumId", albumid);
                    b4.putString("albumName", albumName);
                    intent.putExtras(b4);
                    view.getContext().startActivity(intent);
                }
            });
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
