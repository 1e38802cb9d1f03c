/*
 * Click handler for one slider page; each instance is made for one AdItem and opens that ad's link
 * with an ACTION_VIEW intent.
 */
package project;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import models.AdItem;

/**
 * Opens the link of the ad a slide shows.
 */
class SlideClickListener implements BaseSliderView.OnSliderClickListener {
    final ActivityMain activity;
    final AdItem item;

    SlideClickListener(ActivityMain activity, AdItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // item.link is parsed as given; a link no app can open makes startActivity throw, and
            // the catch turns that into a toast.
            intent.setData(Uri.parse(item.link));
            activity.startActivity(intent);
        } catch (Exception ex) {
            // The failure toast uses the application context, not the activity.
            Toast.makeText(G.context, G.context.getResources().getString(R.string.string_failed_open_link), Toast.LENGTH_LONG).show();
        }
    }
}
