/*
 * Builds a February special-days page. onCreateView loads a wallpaper into the header image, links
 * one day label to a popup, and adds a button that saves the wallpaper. The day tap writes a
 * title, a text and an image URL into fields before calling Details, which copies them into a new
 * dialog. onResume shows the month and section name as the activity title.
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

public class EspecialesFebrero extends Fragment {
    private ImageView imageView;
    public View view;
    private String urlImage, titulo, detalle;

    private TextView fecha, contenido, festivo1, festivo2, festivo3, title, description;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.especiales_02_febrero, container, false);

        // Shared by the header load and the download listener, so both use one URL.
        String urlWallpaper = getString(R.string.mes3);

        ImageView imageView = view.findViewById(R.id.image1);
        // Tied to this fragment, so Glide drops the request when the fragment is destroyed.
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 = view.findViewById(R.id.Dia17);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are written before Details is called, since Details has no other
                // source for the text and image.
                titulo = "День Святого Валентина";
                detalle = "День Святого Валентина, отмечаемый 14 февраля в России, является праздником любви и романтики. В этот день влюбленные обмениваются подарками, цветами и проявляют свои чувства. Многие рестораны, магазины и улицы украшаются символами любви, создавая атмосферу нежности и восхищения.";
                urlImage =  "https://storage.googleapis.com/imag_calendario_rusia/33.jpg";
                Details(view);
            }
        });

        //donwload img 3
        ImageButton download = view.findViewById(R.id.download3);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The write goes ahead only when both read and write storage are granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // The permission prompt replaces the save; after the user grants access,
                    // another tap is what triggers the save.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    //Details of days
    public void Details(View view) {
        Dialog dialog = new Dialog(getContext());
        // Has to precede setContentView, because a window feature cannot be requested once content
        // exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        // The field now points at the image view inside this dialog, replacing any earlier one.
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);

        //get img from url
        Picasso.get().load(urlImage).into(imageView);

        // Each call shows a newly built dialog, so tapping twice stacks two popups.
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        //title: month plus section name
        String title = getString(R.string.mes_2) + " (" + getString(R.string.titulo_especiales) + ")";
        // Repeated on each resume, so the title comes back after another screen changes it; month
        // text M and section S give "M (S)".
        getActivity().setTitle(title);
    }
}
