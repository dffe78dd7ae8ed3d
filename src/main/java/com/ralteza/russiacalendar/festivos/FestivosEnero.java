/*
 * Shows a holiday page for one month: it inflates a layout, loads a wallpaper image into it with
 * Glide, and wires eight day views so that a tap stores a title, a description and an image URL in
 * fields and then opens a dialog built by Details, which reads those fields. A download button
 * saves the same wallpaper to storage when read and write storage permissions are both granted,
 * and asks for them otherwise. onResume sets the activity title from string resources.
 */
package com.ralteza.russiacalendar.festivos;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

public class FestivosEnero extends Fragment {
    /**
     * Holds the inflated root so onCreateView can look up child views and return it; the click
     * listeners' own parameter named view shadows this field.
     */
    public View view;

    private TextView festivo1;
    private TextView festivo2;
    private TextView festivo3;
    private TextView festivo4;
    private TextView festivo5;
    private TextView festivo6;
    private TextView festivo7;
    private TextView festivo8;
    /**
     * These three views are declared but never assigned or read in the code shown; only the dialog
     * views below are used.
     */
    private TextView contenido;
    private TextView fecha;
    /**
     * Reassigned on every Details call to views inside the newly created dialog, so they only ever
     * point at the most recent dialog.
     */
    private TextView title;
    private TextView description;
    private ImageView imageView;

    /**
     * Shared state between the click listeners and Details: each listener overwrites all three
     * before calling Details, which reads them, so a field skipped in a new listener would show
     * the previous tap's value.
     */
    private String  titulo;
    private String  detalle;
    private String  urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.festivos_01_enero, container,false);

        // Declared final so the anonymous download listener can capture it; the same URL feeds
        // both the Glide preview and the disk download.
        final String  urlWallpaper = getString(R.string.mes16);

        // This local shadows the imageView field, so the wallpaper goes into the layout's image
        // while the field is left for the dialog's image.
        ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageView);


        // Each field is bound to one day view in the layout, festivo1 to Dia8 through festivo8 to
        // Dia15, in order.
        festivo1 = view.findViewById(R.id.Dia8);
        festivo2 = view.findViewById(R.id.Dia9);
        festivo3 = view.findViewById(R.id.Dia10);
        festivo4 = view.findViewById(R.id.Dia11);
        festivo5 = view.findViewById(R.id.Dia12);
        festivo6 = view.findViewById(R.id.Dia13);
        festivo7 = view.findViewById(R.id.Dia14);
        festivo8 = view.findViewById(R.id.Dia15);

        // Every day listener follows the same pattern: set titulo, detalle and urlImage, then call
        // Details, which shows them.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новый Год";
                detalle = "В России Новый Год, отмечаемый 1 января, является одним из самых важных и популярных праздников. Этот день наполнен весельем, праздничными мероприятиями и традиционным фейерверком. Новый Год сопровождается встречей полуночи, когда семьи и друзья собираются вместе, чтобы отметить наступление нового календарного года.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/47.jpg";

                Details(view);

            }
        });
        // Listeners two to six share the same title and description text and differ only in the
        // image they load.
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/48.jpg";

                Details(view);

            }
        });
        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/49.jpg";

                Details(view);

            }
        });
        festivo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/1.jpg";

                Details(view);

            }
        });
        festivo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/2.jpg";

                Details(view);

            }
        });
        festivo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/3.jpg";

                Details(view);

            }
        });
        festivo7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Рождество";
                detalle = "7 января в России отмечается Рождество по православному календарю. Этот день является временем семейных традиций, посещения церквей и подарков. В некоторых семьях продолжается новогоднее веселье, создавая атмосферу радости и праздника.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/4.jpg";

                Details(view);

            }
        });
        // Reuses the title of listeners two to six but with a longer description and its own
        // image.
        festivo8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "Новогодние каникулы в России представляют собой увлекательный период, охватывающий даты с 2 по 6 января, и являются продолжением новогодних праздников. Этот временной отрезок предоставляет возможность людям насладиться продолжительным отдыхом и провести время в кругу семьи и друзей. Во время Новогодних каникул создается праздничная и радостная атмосфера, наполненная встречами, традиционными праздничными угощениями и подарками. Многие люди выбирают этот период для путешествий, активного отдыха или проведения традиционных новогодних вечеров в уютном домашнем кругу. Новогодние каникулы становятся временем, когда веселье и радость наполняют дни, а настроение праздника длится на протяжении всего периода.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/5.jpg";

                Details(view);

            }
        });

        // The download only runs when both storage permissions are already granted; otherwise the
        // permission request is made and this listener does not retry, so the user must tap again
        // after granting.
        final ImageButton down16 = view.findViewById(R.id.download16);
        down16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    // Saves the wallpaper URL's image through AltexImageDownloader under the
                    // "IMAGES" name; the toast is shown straight after this call returns.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Both permissions are requested together with request code 1.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }

            }
        });


        return view;
    }

    /**
     * Builds a new Dialog on each call, so repeated taps create separate dialogs. The view
     * parameter is not read; the text and image come from titulo, detalle and urlImage, which the
     * caller must set first.
     */
    public void Details(View view) {

        final Dialog dialog = new Dialog(getContext());
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads the image into the dialog's image view; the dialog is shown whether or not
        // the load has finished.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the title as the month string followed by the holidays string in parentheses, for
        // example "A (B)" when the two resources are A and B.
        String title = getString(R.string.mes_1) + " (" + getString(R.string.titulo_festivos) + ")";
        // Runs on every resume, so the activity title switches back to this page's title whenever
        // the fragment becomes visible again.
        getActivity().setTitle(title);
    }

}
