/*
 * Presents one month's special dates as a fragment, with a Glide-loaded wallpaper, a tappable day
 * and a wallpaper download button. The day listener stores a title, a description and an image
 * address in fields, then Details opens a dialog that reads those fields. The download path needs
 * read and write storage permissions and requests them when either is absent. The activity title
 * is reset in onResume so it is correct again after the fragment is revisited.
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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

public class EspecialesMarzo extends Fragment {

    private TextView festivo1;
    private TextView festivo2;
    private TextView fecha;
    private TextView contenido;
    /**
     * Shared between the day listener, which assigns them, and Details, which displays them; each
     * tap overwrites the previous values.
     */
    private String titulo;
    private String detalle;
    private TextView title;
    private TextView description;
    private ImageView imageView;
    private String urlImage;
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is returned rather than attached here, because the fragment manager
        // places it in the container.
        view = inflater.inflate(R.layout.especiales_03_marzo, container, false);
        // Must be final because the download listener's anonymous class captures it.
        final String urlWallpaper = getString(R.string.mes4);
        ImageView image = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(image);

        festivo1 = view.findViewById(R.id.Dia24);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's view parameter shadows the view field; only the fields set here
                // reach the dialog.
                titulo = "Восьмое марта";
                detalle = "Восьмое марта в России отмечается как Международный женский день. Этот день посвящен празднованию достижений и вклада женщин в различных областях жизни. В этот день женщины получают поздравления, цветы, подарки, их труд и влияние в обществе отмечаются на работе, дома и в общественных мероприятиях. Восьмое марта также стало символом борьбы за равноправие полов и поддержки женских прав.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/35.jpg";
                // Order matters: Details reads titulo, detalle and urlImage, so calling it before
                // these assignments would show the previous entry.
                Details(view);

            }
        });

        // Descarga de imagenes
        ImageButton download = view.findViewById(R.id.download4);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving proceeds only if both READ and WRITE storage permissions are granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    String[] array = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Asks for both permissions under request code 1; no file is written on this
                    // tap.
                    ActivityCompat.requestPermissions(getActivity(), array, 1);
                }
            }
        });
        return view;
    }

    public void Details(View v) {
        // A new dialog is created on every call, so repeated taps each open a fresh one.
        Dialog dialog = new Dialog(getContext());
        // Requesting no title has to happen before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        //Asignación de variables dentro del Modal
        title = dialog.findViewById(R.id.text_title);
        // findViewById on the dialog returns null unless setContentView has already set the
        // layout.
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, A and B from the two resources produce "A (B)" in the action bar.
        String title = getString(R.string.mes_3) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
