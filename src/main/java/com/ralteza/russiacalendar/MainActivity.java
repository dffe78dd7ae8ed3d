/*
 * Builds the pager for whichever section is chosen. onCreate starts on section 0, and each
 * options-menu choice passes its item id to mostrar. mostrar swaps in an adapter that reads that
 * section's row of fragment classes. Pages are built lazily from class names, so SECCIONES alone
 * decides which pages exist and in what order.
 */
package com.ralteza.russiacalendar;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralteza.russiacalendar.celebraciones.*;
import com.ralteza.russiacalendar.festivos.*;
import com.ralteza.russiacalendar.lunar.*;

/**
 * Launcher: one section's pages in a ViewPager, in calendar order; the options menu picks the
 * section. Only the shown page is resumed, so its onResume titles the screen.
 */
public class MainActivity extends FragmentActivity {

    // Section index = menu item id: 0 festivos, 1 especiales, 2 lunares.
    private static final Class<?>[][] SECCIONES = {
            {FestivosDiciembreAnterior.class, FestivosEnero.class, FestivosFebrero.class,
                    FestivosMarzo.class, FestivosAbril.class, FestivosMayo.class, FestivosJunio.class,
                    FestivosJulio.class, FestivosAgosto.class, FestivosSeptiembre.class,
                    FestivosOctubre.class, FestivosNoviembre.class, FestivosDiciembre.class,
                    FestivosEneroSiguiente.class},
            {EspecialesDiciembreAnterior.class, EspecialesEnero.class, EspecialesFebrero.class,
                    EspecialesMarzo.class, EspecialesAbril.class, EspecialesMayo.class,
                    EspecialesJunio.class, EspecialesJulio.class, EspecialesAgosto.class,
                    EspecialesSeptiembre.class, EspecialesOctubre.class, EspecialesNoviembre.class,
                    EspecialesDiciembre.class, EspecialesEneroSiguiente.class},
            {LunaresAbril.class, LunaresAgosto.class}
    };

    /**
     * Assigned in onCreate before the first mostrar call, so mostrar must never run before
     * setContentView.
     */
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        // Opens on section 0, whose first page is the previous December's holidays.
        mostrar(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item id is also the row index into SECCIONES, so ids and rows must stay in step;
        // the order argument keeps the menu in the same sequence.
        menu.add(Menu.NONE, 0, 0, R.string.titulo_festivos);
        menu.add(Menu.NONE, 1, 1, R.string.titulo_especiales);
        menu.add(Menu.NONE, 2, 2, R.string.titulo_lunares);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id goes straight to mostrar as a row index; only ids 0 to 2 are ever added.
        mostrar(item.getItemId());
        return true;
    }

    private void mostrar(final int seccion) {
        // A fresh adapter each time resets the pager to page 0. Neighbouring pages are kept only
        // started, so just the visible page's onResume fires and sets the title.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // The captured seccion fixes the count, e.g. 14 pages for rows 0 and 1 and 2 for
                // row 2.
                return SECCIONES[seccion].length;
            }

            @Override
            public Fragment getItem(int position) {
                // Built through the fragment factory by class name, as the state adapter also does
                // when it restores pages, so each listed class needs a public no-argument
                // constructor.
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), SECCIONES[seccion][position].getName());
            }
        });
    }
}
