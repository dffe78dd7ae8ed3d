/*
 * Builds a July special-days page. onCreateView loads a wallpaper into the header image and wires
 * a button that saves that wallpaper once both storage permissions are granted. Details builds a
 * popup from the titulo, detalle and urlImage fields, which must already be set when it is called.
 * onResume writes the month and section name into the activity title.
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

public class EspecialesJulio extends Fragment {
    private ImageView imageView;
    public View view;
    private String urlImage, titulo, detalle;

    private TextView fecha, contenido, festivo1, festivo2, title, description;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false so that the fragment manager, not the inflater, attaches the view.
        view = inflater.inflate(R.layout.especiales_07_julio, container, false);

        // One URL feeds both the header image and the download, so they stay in step.
        String urlWallpaper = getString(R.string.mes8);

        ImageView imageView = view.findViewById(R.id.image1);
        // Glide ties the load to this fragment's lifecycle.
        Glide.with(this).load(urlWallpaper).into(imageView);

        //donwload img 8
        ImageButton download = view.findViewById(R.id.download8);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both permissions must be granted before anything is written.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Requests read and write together with code 1, and this click saves nothing.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    //Details of days
    public void Details(View view) {
        Dialog dialog = new Dialog(getContext());
        // Must run before setContentView, since features cannot be requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);

        //get img from url
        Picasso.get().load(urlImage).into(imageView);

        // A new dialog is made on every call, not reused.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        //title: month plus section name
        String title = getString(R.string.mes_7) + " (" + getString(R.string.titulo_especiales) + ")";
        // Uses the July string; month text M and section S give the title "M (S)".
        getActivity().setTitle(title);
    }
}
