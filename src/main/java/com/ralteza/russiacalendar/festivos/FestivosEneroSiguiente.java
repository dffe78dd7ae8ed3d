/*
 * Shows one calendar page as a fragment: a wallpaper image loaded from a URL stored in a string
 * resource, eight tappable day cells, and a download button. Each day cell's listener writes a
 * title, a text and an image URL into shared fields and then calls Details, which reads those
 * fields into a new dialog. So the fields must be set before Details runs. The download button
 * saves the same wallpaper URL to disk once both storage permissions are granted, and onResume
 * sets the activity title for this page.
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

public class FestivosEneroSiguiente extends Fragment {
    /**
     * This page's layout, set in onCreateView.
     */
    public View view;
    /**
     * Written only by the day-cell listeners and read only by Details. Each listener sets all
     * three before calling it, so a dialog always shows the last tapped cell's values. They stay
     * null until the first tap.
     */
    private String titulo, detalle, urlImage;
    /**
     * title, description and imageView are reassigned by every Details call, so they point into
     * the most recently opened dialog.
     */
    private TextView festivo1, festivo2, festivo3, festivo4, festivo5, festivo6, festivo7, festivo8, contenido, fecha, title, description;
    private ImageView imageView;

    public FestivosEneroSiguiente() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself;
        // passing container still lets the root use its layout params.
        view = inflater.inflate(R.layout.festivos_13_enero_sig, container, false);
        final ImageView image1 = view.findViewById(R.id.image1);
        // Kept final so the download listener below can capture it. Downloading then uses the
        // exact address Glide displayed.
        final String urlWallpaper = getString(R.string.mes28);
        Glide.with(this)
                .load(urlWallpaper)
                .into(image1);

        ImageButton Descargar = view.findViewById(R.id.download28);

        // Cells Dia10 to Dia17 map in order to festivo1 to festivo8, and each gets its own
        // listener below.
        festivo1 = view.findViewById(R.id.Dia10);
        festivo2 = view.findViewById(R.id.Dia11);
        festivo3 = view.findViewById(R.id.Dia12);
        festivo4 = view.findViewById(R.id.Dia13);
        festivo5 = view.findViewById(R.id.Dia14);
        festivo6 = view.findViewById(R.id.Dia15);
        festivo7 = view.findViewById(R.id.Dia16);
        festivo8 = view.findViewById(R.id.Dia17);

        // Every day-cell listener follows this pattern: set titulo, detalle and urlImage, then
        // open the dialog.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новый Год";
                detalle = "В России Новый Год, отмечаемый 1 января, является одним из самых важных и популярных праздников. Этот день наполнен весельем, праздничными мероприятиями и традиционным фейерверком. Новый Год сопровождается встречей полуночи, когда семьи и друзья собираются вместе, чтобы отметить наступление нового календарного года.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/6.jpg";
                // The clicked view shadows the field here and is passed on unused.
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/7.jpg";
                Details(view);
            }
        });

        // festivo2 to festivo6 share the same title and text and differ only in their image URL,
        // so changing that text means editing five copies.
        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/8.jpg";
                Details(view);
            }
        });

        festivo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/9.jpg";
                Details(view);
            }
        });

        festivo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/10.jpg";
                Details(view);
            }
        });

        festivo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "С 2 по 6 января проходят Новогодние каникулы, предоставляя людям возможность насладиться продолжительным отдыхом и провести время с близкими. Этот период олицетворяет радость, подарки и теплую атмосферу праздника, а многие люди отправляются в путешествия или устраивают домашние праздничные вечера.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/11.jpg";
                Details(view);
            }
        });

        festivo7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Рождество";
                detalle = "7 января в России отмечается Рождество по православному календарю. Этот день является временем семейных традиций, посещения церквей и подарков. В некоторых семьях продолжается новогоднее веселье, создавая атмосферу радости и праздника.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/12.jpg";
                Details(view);
            }
        });

        // festivo8 reuses the festivo2 title but carries a longer text of its own.
        festivo8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "Новогодние каникулы в России представляют собой увлекательный период, охватывающий даты с 2 по 6 января, и являются продолжением новогодних праздников. Этот временной отрезок предоставляет возможность людям насладиться продолжительным отдыхом и провести время в кругу семьи и друзей. Во время Новогодних каникул создается праздничная и радостная атмосфера, наполненная встречами, традиционными праздничными угощениями и подарками. Многие люди выбирают этот период для путешествий, активного отдыха или проведения традиционных новогодних вечеров в уютном домашнем кругу. Новогодние каникулы становятся временем, когда веселье и радость наполняют дни, а настроение праздника длится на протяжении всего периода.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/13.jpg";
                Details(view);
            }
        });
        Descargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download goes ahead only if both permissions are granted. If either is
                // missing, both are requested with request code 1 and nothing is saved on this
                // tap. This listener does not retry after the request, so the user must tap again
                // once permission is given.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Passes the wallpaper URL captured in onCreateView, not the dialog's
                    // urlImage, so it always saves this page's wallpaper whatever cell was last
                    // tapped.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    // The toast appears as soon as writeToDisk returns, not when the file is
                    // confirmed written.
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }

    /**
     * Builds a fresh Dialog on every call, so repeated taps open separate dialogs. The view
     * parameter is not read; the content comes only from the three fields set by the caller.
     */
    public void Details(View view) {

        Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        // These lookups work only after setContentView above has inflated the descriptions layout
        // into the dialog.
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog can show before its image arrives. If
        // urlImage is null, no image is loaded into the card.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so the title is restored when this page becomes visible again.
        // It joins two string resources as "first (second)". This local variable shadows the title
        // field.
        String title = getString(R.string.mes_siguiente) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
