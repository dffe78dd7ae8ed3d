/*
 * Builds the August holidays page: onCreateView inflates the layout, loads a wallpaper image from
 * a string-resource URL with Glide and wires a download button that saves that same image. The
 * download only runs when both storage permissions are already granted; otherwise the click asks
 * for them with request code 1. Details opens a title-less dialog filled from the titulo, detalle
 * and urlImage fields. onResume sets the activity title to the month plus the holidays label.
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

public class FestivosAgosto extends Fragment {
    public View view;
    /**
     * Details reads these three fields as they stand when it runs.
     */
    private String urlImage, titulo, detalle;
    private ImageView imageView;


    private  TextView festivo1, festivo2, title, description, contenido, fecha;

    public FestivosAgosto() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_08_agosto, container, false);
        // Kept final so the click listener can capture it; the same URL is both shown and
        // downloaded.
        final String urlWallpaper = getString(R.string.mes23);
        ImageView imageWallpaper = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageWallpaper);


        ImageButton download = view.findViewById(R.id.download23);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions must be granted; if either is missing, this click only requests
                // them and saves nothing, so the user has to tap again.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }


    //Metodo para que aparezcan los detalles de los festivos
    public void Details(View view){
        final Dialog dialog = new Dialog(getContext());
        //quito el titulo
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content is set only after the feature request, because Android throws if a window
        // feature is requested once content has been added.
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);


        // Picasso loads asynchronously, so the dialog can appear before its image does.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Built from resources as month name, a space, then the holidays label in parentheses.
        String title = getString(R.string.mes_8) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
