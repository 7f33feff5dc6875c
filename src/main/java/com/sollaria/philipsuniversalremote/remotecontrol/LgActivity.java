/*
 * Hosts the remote trial pages for one model. The model string arrives as an intent extra,
 * survives recreation through the saved-instance bundle, and prefixes every tab title. Pages call
 * setCurrentItem to step forward after a failed try. The back key clears the stored last-screen
 * preference and then opens MainActivity.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class LgActivity extends AppCompatActivity {
    String model;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CustomFragmentAdapter adapter;
    AdManager adManager;
    private ConsumerIrManager irManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);


        // On first creation the model comes from the launching intent; after recreation it comes
        // from the bundle written by onSaveInstanceState. With no extras the model stays null, and
        // the tab titles read null1, null2 and so on.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = null;
            } else {
                model = extras.getString("STRING_I_NEED");
            }
        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");

        }

        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);





        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);

        // Seven pages in a fixed order, titled model plus 1 to 7, so model A gives A1 to A7. The
        // Lg3 pages sit at positions 1 and 4, and the last page is Lg1.
        adapter = new CustomFragmentAdapter(getSupportFragmentManager());
        adapter.AddFragment(new Lg31(), model+"1");
        adapter.AddFragment(new Lg3(), model+"2");
        adapter.AddFragment(new Lg31(), model+"3");
        adapter.AddFragment(new Lg31(), model+"4");
        adapter.AddFragment(new Lg3(), model+"5");
        adapter.AddFragment(new Lg31(), model+"6");
        adapter.AddFragment(new Lg1(), model+"7");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Records the selected tab index in the static slide field, so it can be read without an
        // instance of this activity.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                slide = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                slide = tab.getPosition();

            }
        });




    }
    public static int slide = 0;

    /**
     * Moves relative to the current page, so page 2 with item 1 goes to page 3. ViewPager clamps
     * indexes past the end, so on the last page the step has no effect.
     */
    public void setCurrentItem (int item, boolean smoothScroll) {
        viewPager.setCurrentItem(viewPager.getCurrentItem()+item, smoothScroll);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STRING_I_NEED", model);
    }

    /**
     * super is not called, so the default back handling is skipped. The stored key is cleared
     * first so that MainActivity does not jump straight back to saved remotes.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, MainActivity.class);
        ActivityNull();
        startActivity(intent);
    }
    /**
     * Putting null under the empty-string key of the Activity preferences removes that entry.
     * MainActivity.checkAndSendLastFragmentString reads this entry to decide whether to reopen
     * saved remotes.
     */
    public void ActivityNull(){

        SharedPreferences mSettings = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("", null);
        editor.apply();

    }


}
