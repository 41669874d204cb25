/*
 * Binds gallery albums into a RecyclerView grid with a fixed column count. Each cell shows the
 * album name, album id and a Picasso-loaded image, fitted inside the screen width divided by the
 * column count and a height chosen by the album's portrait flag. Tapping a cell opens
 * SchoolSubGalleryListActivity with the album id and name read back from the cell's text views.
 * The screen width is measured once in the constructor, so later size changes are not picked up.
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

public class AppStaggeredGridLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    List<SchoolListOfGalleryObject> arrDir;
    /**
     * Held alongside arrDir; counting and binding read only arrDir.
     */
    private ArrayList<String> images, textImgName, txtalbumId;
    /**
     * Only disableSelection changes it here, by clearing it; getSelectedIDs returns this same
     * list, not a copy.
     */
    private ArrayList<Long> selectedIDs;
    private int columnCount;
    private View.OnClickListener onClickListener;
    private int screenWidth;

    public AppStaggeredGridLayoutAdapter(Activity activity, ArrayList<String> images, ArrayList<String> textImgName, ArrayList<String> txtalbumId, List<SchoolListOfGalleryObject> arrDir, int columnCount) {
        this.activity = activity;
        this.images = images;
        this.textImgName = textImgName;
        this.txtalbumId = txtalbumId;
        this.arrDir = arrDir;
        this.columnCount = columnCount;
        this.selectedIDs = new ArrayList<Long>();

        //Determining screen width
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width in pixels of the default display, used as the full row width when sizing images.
        screenWidth = size.x;
    }

    @Override
    public int getItemCount() {
        return arrDir.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching; the RecyclerView attaches the holder's view itself.
        View v = inflater.inflate(R.layout.row_gallery, viewGroup, false);

        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final ImageHolder imageHolder = (ImageHolder) viewHolder;

        final SchoolListOfGalleryObject object = arrDir.get(i);

        imageHolder.textImgName.setText(object.getgName());
        imageHolder.txtalbumId.setText(object.getAlbumId());

        final float imageHeight;
        // Portrait albums use a different target height; getDimension returns pixels as a float,
        // truncated to int in the resize below.
        if (object.isPortraitImage) {
            imageHeight = activity.getResources().getDimension(R.dimen.image_height_portrait);
        } else {
            imageHeight = activity.getResources().getDimension(R.dimen.image_height_landscape);
        }

        if (object.getgImage() != null && object.getgImage().length() > 0) {

            // The image is fitted inside the box without being enlarged: with a 1080 px screen and
            // columnCount 3 the box is 360 px wide by imageHeight. A columnCount of 0 throws
            // ArithmeticException at the division.
            Picasso.with(activity).load(object.getgImage())
                    .placeholder(R.drawable.ic_ediniv_login_logo)
                    .error(R.drawable.ic_ediniv_login_logo)
                    .resize(screenWidth / columnCount, (int) imageHeight)
                    .onlyScaleDown()
                    .centerInside()
                    .into(imageHolder.imageView);
        } else {
            // Cancelling stops a load started earlier for this recycled holder from later
            // replacing the placeholder.
            Picasso.with(activity).cancelRequest(imageHolder.imageView);
            imageHolder.imageView.setImageResource(R.drawable.ic_ediniv_login_logo);
        }
    }

    public void disableSelection() {
        selectedIDs.clear();
        // Rebinds every item after the selection is cleared.
        notifyDataSetChanged();
    }

    public ArrayList<Long> getSelectedIDs() {
        return selectedIDs;
    }

    public void setOnHolderClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public AutoImageView imageView;
        private TextView textImgName, txtalbumId;
        public LinearLayout parentLayout;
        public FrameLayout frameLayout;

        public ImageHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivItemGridImage);
            textImgName = itemView.findViewById(R.id.txt_imgname);
            txtalbumId = itemView.findViewById(R.id.txt_alubumid);

            textImgName.setTypeface(AppController.tazRegular);

            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);

            // Set once per holder; the texts are read at click time, so the intent always carries
            // the album currently bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(itemView.getContext(), SchoolSubGalleryListActivity.class);
                    in.putExtra("LayoutManager", "Gallery");

                    // Trimmed text of the views filled in onBindViewHolder, passed on as the
                    // albumId and albumName extras.
                    String albumId = txtalbumId.getText().toString().trim();
                    String name = textImgName.getText().toString().trim();

                    Bundle bun = new Bundle();
                    bun.putString("albumId", albumId);
                    bun.putString("albumName", name);

                    in.putExtras(bun);
                    itemView.getContext().startActivity(in);
                }
            });
        }

        /**
         * Both setId and setTag act on parentLayout, not on the item view itself.
         */
        public void setId(int i) {
            parentLayout.setId(i);
        }

        public void setTag(int key, long id) {
            parentLayout.setTag(key, id);
        }
    }
}
