/*
 * Builds a January special-days page. onCreateView loads a wallpaper into the header image and
 * wires two taps. Tapping a day stores a title, a text and an image URL in fields, then calls
 * Details to show them in a popup. The download button saves the same wallpaper, and onResume sets
 * the activity title.
 */
package com.ralteza.russiacalendar.celebraciones;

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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

public class EspecialesEnero extends Fragment {
    private ImageView imageView;
    public View view;
    private String urlImage, titulo, detalle;

    private TextView fecha, contenido, festivo1, festivo2, festivo3, festivo4, title, description;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to container itself.
        view = inflater.inflate(R.layout.especiales_01_enero, container, false);

        // This one resource value is the URL for both the header image and the download below, so
        // changing it changes both.
        String urlWallpaper = getString(R.string.mes2);

        // A local variable, separate from the imageView field that Details fills inside the
        // dialog.
        ImageView imageView = view.findViewById(R.id.image1);
        // Glide bound to this fragment cancels the load when the fragment's lifecycle ends.
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 = view.findViewById(R.id.Dia21);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields must be set before Details runs, because Details reads them
                // instead of taking arguments.
                titulo = "Старый Новый Год";
                detalle = "С 8 по 14 января Новогодние каникулы продолжаются, предоставляя дополнительное время для отдыха и развлечений. 14 января особенно отмечается в России как Старый Новый Год, который относится к празднованию по старому стилю. Этот день часто встречается с дополнительными торжествами, праздничными ужинами и веселыми встречами.";
                urlImage =  "https://storage.googleapis.com/imag_calendario_rusia/31.jpg";
                Details(view);
            }
        });

        //donwload img 1
        ImageButton download = view.findViewById(R.id.download1);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving goes ahead only when both read and write storage are granted; if either
                // is missing, the else branch asks for both.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Requests the pair with request code 1; nothing is saved on this click,
                    // whatever the user answers.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    //Details of days
    public void Details(View view) {
        Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);

        //get img from url
        Picasso.get().load(urlImage).into(imageView);

        // A fresh dialog is built on every call, so each tap opens its own popup.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        //title: month plus section name
        String title = getString(R.string.mes_1) + " (" + getString(R.string.titulo_especiales) + ")";
        // Runs on every resume, so coming back to this page restores its title; with month text M
        // and section text S it reads "M (S)".
        getActivity().setTitle(title);
    }
}
