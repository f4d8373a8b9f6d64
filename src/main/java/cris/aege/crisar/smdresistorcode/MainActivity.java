/*
 * Hosts a two-page swipeable pager. Its adapter builds a fresh InterfazUno fragment for position 0
 * and an InterfazDos fragment for any other position, and titles each page from a string resource.
 */
package cris.aege.crisar.smdresistorcode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Launcher activity: page 0 holds InterfazUno (SMD codes) and page 1 InterfazDos (EIA-96 codes).
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; its
        // neighbour is still created but held at the started state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // The fragment manager calls getItem only for a position it has no fragment for
                // yet, so each call must return a new instance.
                return position == 0 ? new InterfazUno() : new InterfazDos();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.titulo_uno : R.string.titulo_dos);
            }
        });
    }
}
