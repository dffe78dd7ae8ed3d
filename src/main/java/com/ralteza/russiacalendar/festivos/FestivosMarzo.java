/*
 * Drives a holiday page for one month: the layout is inflated and Glide loads the wallpaper named
 * by a string resource. A click on the marked day fills the titulo, detalle and urlImage fields,
 * and Details then shows them in a dialog built from the descriptions layout. A download button
 * writes the wallpaper into an "IMAGES" location once storage read and write permissions are both
 * held, and requests them otherwise. On resume, the activity title is rebuilt from month and
 * heading strings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class FestivosMarzo extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_03_marzo, container, false);

        // The download listener captures this URL, so the picture loaded on screen and the picture
        // written to disk come from one address.
        String urlWallpaper = getString(R.string.mes18);
        ImageView imageView = view.findViewById(R.id.image1);
        // Glide.with(this) binds the request to this fragment's lifecycle, so the load is dropped
        // if the fragment is destroyed.
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 =  view.findViewById(R.id.Dia12);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Details reads these fields, so all three must be set first. A repeated click
                // simply rewrites the same values.
                titulo = "Равноденствие Март";
                detalle =  "20 марта отмечается Равноденствие в марте, когда день и ночь имеют примерно равную продолжительность. Это астрономическое событие связано с началом весеннего сезона и символизирует переход от зимы к весне. В этот период природа пробуждается от зимнего сна, и день становится длиннее, что часто воспринимается как время обновления и нового начала.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/16.jpg";

                Details(view);
            }
        });

        ImageButton imageButton18 = view.findViewById(R.id.download18);
        imageButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions must be granted for the write to happen. Otherwise the system
                // prompt asks for both at once, and the user has to tap again after granting.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                ==
                                PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    // The confirmation toast is shown immediately after the call, not when the
                    // file is complete.
                    Toast.makeText(getContext(),
                            getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
                }
            }
        });

        return view;
    }

    public void Details(View view) {
        // A fresh dialog is created on every call, replacing the references held in title,
        // description and imageView.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The image loads in the background and may appear after the dialog is already visible.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();

    }

    @Override
    public void onResume(){
        super.onResume();
        // With month string "M" and heading "H", the title becomes "M (H)".
        String title = getString(R.string.mes_3) + " (" + getString(R.string.titulo_festivos) + ")";
        // Fails with NullPointerException when getActivity() returns null, for example if the
        // fragment is detached.
        Objects.requireNonNull(getActivity()).setTitle(title);
    }

    public View view;
    /**
     * These views are bound in onCreateView and Details.
     */
    private TextView festivo1, festivo2, contenido, fecha,title, description;
    private String titulo, detalle, urlImage;
    private ImageView imageView;
}
