/*
 * Inflates a layout with four link views (fb, insta, twitter, hyperLink), registers this object as
 * the click listener of all four, and returns a dialog built from a builder that holds the layout
 * and a "CLOSE" label. onClick chooses one intent per view id and hands it to a(). For the three
 * social links it first asks the package manager for the platform's app package. When that lookup
 * succeeds it uses an app-style URI, and when it throws it falls back to a web URL. The website
 * link always uses the R.string.website value.
 */
package app.social;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.bravalia.sub4sub.R;

import b.b.k.h;
import b.b.k.u;

public class SocialLinksDialog extends u implements View.OnClickListener{

    public TextView facebookView, twitterView, websiteView;

    @Override
    public Dialog f(Bundle savedInstanceState) {
        h.a_2 builder = new h.a_2(P());
        // The layout is inflated without a parent, and the views are looked up on it before the
        // builder receives it through params.t.
        View view = LayoutInflater.from(j()).inflate(R.layout.dialogbox, null);
        facebookView = view.findViewById(R.id.fb);
        TextView instaView = view.findViewById(R.id.insta);
        twitterView = view.findViewById(R.id.twitter);
        websiteView = view.findViewById(R.id.hyperLink);
        facebookView.setOnClickListener(this);
        instaView.setOnClickListener(this);
        twitterView.setOnClickListener(this);
        websiteView.setOnClickListener(this);
        // Setup builder
        AlertController.b_2 params = builder.a;
        params.i = "CLOSE";
        params.j = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            }
        };
        params.t = view;
        params.s = 0;
        params.u = false;
        // finally build the dialog
        return builder.a();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.fb:{
                try {
                    j().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/examplechannel"));
                }
                a(intent);
                break;
            }
            case R.id.insta: {
                try {
                    Q().getPackageManager().getPackageInfo("com.instagram.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/examplechannel"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplechannel"));
                }
                a(intent);
                break;
            }
            case R.id.twitter:{
                try {
                    Q().getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplechannel"));
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplechannel"));
                }
                a(intent);
                break;
            }
            case R.id.hyperLink: {
                // No package check is done here, so the intent always carries the URL that a()
                // returns for R.string.website.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(a(R.string.website)));
                a(intent);
                break;
            }
            // Views with any other id produce no intent, and nothing is passed to a().
            default:break;
        }
    }

}
