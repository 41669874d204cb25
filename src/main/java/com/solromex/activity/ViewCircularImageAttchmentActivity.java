/*
 * Shows one picture in a TouchImageView, loaded with Glide from the "picture" extra while a
 * BookLoading view is animated on top of it. The Glide listener's two callbacks handle the loader
 * the same way, and the toolbar's up arrow closes the screen.
 */
package com.solromex.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.views.BookLoading;
import com.solromex.views.TouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ViewCircularImageAttchmentActivity extends AppCompatActivity {
    TouchImageView viewImageCircular ;
    BookLoading bookLoading;
    Toolbar mToolbar;
    TextView txtactionTitale;
    Activity act;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image_of_circular);
        act = ViewCircularImageAttchmentActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView)findViewById(R.id.module_name);
        // The title uses the typeface held statically by AppController.
        txtactionTitale.setTypeface(AppController.tazRegular);
        bookLoading = (BookLoading)findViewById(R.id.bookloading);
        viewImageCircular =(TouchImageView)findViewById(R.id.img_circular);
        // bringToFront keeps the loader drawn above the image while the load runs.
        bookLoading.bringToFront();
        bookLoading.start();
        // getExtras() must be non-null here, or the call on the next line throws.
        Bundle extras = getIntent().getExtras();
        Glide
                .with(act)
                .load(extras.getString("picture"))
                .thumbnail(0.5f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The loader was started in onCreate, so the usual path stops and hides
                        // it; if it is already stopped, it is started again without changing its
                        // visibility. Returning false lets Glide go on to set the error drawable.
                        if (bookLoading.isStart()) {
                            bookLoading.stop();
                            bookLoading.setVisibility(View.GONE);
                        } else {
                            bookLoading.start();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Same loader handling as on failure; returning false lets Glide put the
                        // image into the view itself.
                        if (bookLoading.isStart()) {
                            bookLoading.stop();
                            bookLoading.setVisibility(View.GONE);
                        } else {
                            bookLoading.start();
                        }
                        return false;
                    }
                })
                .apply(new RequestOptions().placeholder(R.color.white).error(R.drawable.ic_error_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewImageCircular);


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
