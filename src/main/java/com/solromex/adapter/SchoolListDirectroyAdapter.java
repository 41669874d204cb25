/*
 * Shows a directory of staff objects in a RecyclerView, each row with a name and a round profile
 * picture, and filters the list by a text query on name and post. Rows bind from
 * mFilteredarrDirList, which starts as the same list as arrDir and is replaced by the results from
 * getFilter. A tap goes from ViewHolder.onClick through the adapter's single clickListener. That
 * listener looks up the tapped object in the filtered list and opens
 * SchoolDirectroyDetailsActivity with it.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.activity.SchoolDirectroyDetailsActivity;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfDiirectroyObject;
import com.solromex.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SchoolListDirectroyAdapter extends RecyclerView.Adapter<SchoolListDirectroyAdapter.ViewHolder> implements Filterable {

    /**
     * Full unfiltered list; each filter pass searches this list, not the current filtered one.
     */
    List<SchoolListOfDiirectroyObject> arrDir;
    private Activity activity;
    /**
     * One listener shared by all rows; onBindViewHolder sets it again at every bind.
     */
    ItemClickListener clickListener;
    private List<SchoolListOfDiirectroyObject> mFilteredarrDirList;

    public SchoolListDirectroyAdapter(Activity activity, List<SchoolListOfDiirectroyObject> arrDir) {
        this.arrDir = arrDir;
        this.activity = activity;
        // Starts as the same list object, so until a filter runs every row maps straight to
        // arrDir.
        this.mFilteredarrDirList = arrDir;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_school_directroy_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding reads the filtered list so positions match the rows on screen.
        holder.txtTechername.setText(mFilteredarrDirList.get(position).getTename());
        holder.txtTechername.setTypeface(AppController.tazRegular);

        //set image using photo url
        String geTgender = mFilteredarrDirList.get(position).getTeGender();
        String gePostname = mFilteredarrDirList.get(position).getTeGender();
        String txtPOsition = mFilteredarrDirList.get(position).getTechPost();
        String tid = mFilteredarrDirList.get(position).getTeId();
        // A non-empty url loads through Picasso, with the gender icon as placeholder and error
        // image, cropped round by CircleTransform. The gender must be exactly female or male in
        // lower case; anything else shows the default icon without loading. getTeGender must not
        // return null, because equals is called on it.
        if (mFilteredarrDirList.get(position).getTechimg() != null && mFilteredarrDirList.get(position).getTechimg().length() > 0) {
            if (geTgender.equals("female")) {
                Picasso.with(activity).load(mFilteredarrDirList.get(position).getTechimg()).error(R.drawable.ic_te_female).transform(new CircleTransform())
                        .placeholder(R.drawable.ic_te_female).into(holder.imgProfile);
            } else if (geTgender.equals("male")) {

                Picasso.with(activity).load(mFilteredarrDirList.get(position).getTechimg()).error(R.drawable.ic_te_male).transform(new CircleTransform())
                        .placeholder(R.drawable.ic_te_male).into(holder.imgProfile);

            } else {
                holder.imgProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else {

            // Reached for a null or empty url. Both branches choose the icon by gender the same way.
            if ("".equals(mFilteredarrDirList.get(position).getTechimg())) {
                if (geTgender.equals("female")) {
                    holder.imgProfile.setImageResource(R.drawable.ic_te_female);

                } else if (geTgender.equals("male")) {
                    holder.imgProfile.setImageResource(R.drawable.ic_te_male);
                } else {
                    holder.imgProfile.setImageResource(R.drawable.ic_user_defult);
                }
            } else {
                if (geTgender.equals("female")) {
                    holder.imgProfile.setImageResource(R.drawable.ic_te_female);
                } else if (geTgender.equals("male")) {
                    holder.imgProfile.setImageResource(R.drawable.ic_te_male);
                } else {
                    holder.imgProfile.setImageResource(R.drawable.ic_user_defult);
                }
            }
        }

        // implement setOnItemClickListener event on item view.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // item has been clicked
                if (pos == RecyclerView.NO_POSITION) return;
                SchoolListOfDiirectroyObject obj = mFilteredarrDirList.get(pos);
                Intent i = new Intent(activity, SchoolDirectroyDetailsActivity.class);
                // The object travels as an intent extra, so its class must be a type an Intent can
                // carry.
                i.putExtra("SchoolDirobj", obj);
                activity.startActivity(i);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtTechername;
        private ImageView imgProfile;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTechername = (TextView) itemView.findViewById(R.id.txt_teacher_name);
            // The layout view must be a CircleImageView for this cast, though the field is typed
            // as ImageView.
            imgProfile = (CircleImageView) itemView.findViewById(R.id.img_te_profile);

            // implement setOnClickListener event on item view.
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the position at click time, so it follows inserts and
            // removals made after the bind.
            if (clickListener != null)
                clickListener.onItemClick(view, getAdapterPosition());
        }

        // set the adapter's item click listener
        public void setItemClickListener(ItemClickListener ic) {
            // Writes the adapter's field, not a per-holder one, because ViewHolder is an inner
            // class.
            clickListener = ic;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query matching nothing shows no rows.
        return mFilteredarrDirList.size();
    }

    @Override
    public Filter getFilter() {
        // Filter calls performFiltering on a worker thread and publishResults on the main thread,
        // so the list is swapped only on the thread where RecyclerView reads it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The name, post and query are compared lowercased. An empty query restores the full list.
                String charString = constraint.toString().toLowerCase();
                List<SchoolListOfDiirectroyObject> filtered;

                if (charString.isEmpty()) {

                    filtered = arrDir;

                } else {

                    ArrayList<SchoolListOfDiirectroyObject> filteredList = new ArrayList<>();

                    // A match anywhere in the name or the post counts: the query ma matches Mark
                    // and also Head of Maths. getTename and getTechPost must not return null.
                    for (SchoolListOfDiirectroyObject android : arrDir) {

                        if (android.getTename().toLowerCase().contains(charString) ||
                                android.getTechPost().toLowerCase().contains(charString)) {

                            filteredList.add(android);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast needs an ArrayList; an empty query returns arrDir itself, so arrDir
                // must be an ArrayList as well.
                mFilteredarrDirList = (ArrayList<SchoolListOfDiirectroyObject>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ItemClickListener {
        /**
         * Receives the clicked row view and its adapter position at click time.
         */
        public void onItemClick(View v, int pos);
    }
}
