/*
 * Shows the following year's January special-days page, using its own layout, wallpaper resource
 * and download button. onCreateView loads the wallpaper into the header and wires a day tap and a
 * download tap. The day tap fills three fields that Details then reads to build a popup. onResume
 * labels the activity with the next-month text and the section name.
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

public class EspecialesEneroSiguiente extends Fragment {
    private ImageView imageView;
    public View view;
    private String urlImage, titulo, detalle;

    private TextView fecha, contenido, festivo1, festivo2, title, description;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The false flag leaves attaching to the fragment manager; attaching here as well would
        // add the view twice.
        view = inflater.inflate(R.layout.especiales_13_enero_sig, container, false);

        // Read once and captured by the download listener, so the header image and the saved file
        // always use the same URL.
        String urlWallpaper = getString(R.string.mes14);

        // Shadows the imageView field; the field is reassigned only inside Details.
        ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageView);

        // The label's text and image URL are fixed here; Details shows whatever was last written
        // to the fields.
        festivo1 = view.findViewById(R.id.Dia23);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Старый Новый Год";
                detalle = "С 8 по 14 января Новогодние каникулы продолжаются, предоставляя дополнительное время для отдыха и развлечений. 14 января особенно отмечается в России как Старый Новый Год, который относится к празднованию по старому стилю. Этот день часто встречается с дополнительными торжествами, праздничными ужинами и веселыми встречами.";
                urlImage =  "https://storage.googleapis.com/imag_calendario_rusia/32.jpg";
                Details(view);
            }
        });

        //donwload img 14
        ImageButton download = view.findViewById(R.id.download14);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both storage permissions are checked together, and saving happens only if both
                // pass.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The wallpaper is written under the folder name "IMAGES", and the toast
                    // follows straight away without waiting for the write to finish.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Asks for both permissions with code 1; this click ends without saving.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    //Details of days
    public void Details(View view) {
        Dialog dialog = new Dialog(getContext());
        // Called before setContentView, because requesting a window feature after content is set
        // is not allowed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        // The title, description and image views are looked up in the dialog's own layout, not in
        // the fragment view.
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);

        //get img from url
        Picasso.get().load(urlImage).into(imageView);

        // Picasso may still be loading when the dialog appears, so the image can show up after the
        // text.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        //title: month plus section name
        String title = getString(R.string.mes_siguiente) + " (" + getString(R.string.titulo_especiales) + ")";
        // Uses the next-month string, so with text N and section S the title becomes "N (S)".
        getActivity().setTitle(title);
    }
}
