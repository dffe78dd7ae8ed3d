/*
 * Builds the holiday page for one month: onCreateView inflates its layout, previews a wallpaper
 * and attaches a download button, and onResume writes the month and section name into the activity
 * title. The wallpaper address comes from one string resource that both the preview and the saved
 * file use. Details opens a new dialog from the titulo, detalle and urlImage fields, which have to
 * be set before it runs.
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

public class FestivosSeptiembre extends Fragment
{

    /**
     * This page's layout, set in onCreateView.
     */
    public View view;
    private TextView title,description;
    private String titulo,detalle,urlImage;
    private ImageView imageView;
    private TextView fecha,festivo1,festivo2;
    private TextView contenido;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.festivos_09_septiembre, container, false);
        // Captured by the click listener, which is why it is final; Glide and the downloader both
        // read it.
        final String urlWallpaper = getString(R.string.mes24);
        ImageView imageWpp = view.findViewById(R.id.image1);

        ImageButton buttondownload = view.findViewById(R.id.download24);
        //pintamos la imagen Wpp
        Glide.with(this).load(urlWallpaper).into(imageWpp);


        // Writing to disk requires both storage permissions. When either is denied, this branch
        // only requests them with code 1 and does not download, so a second tap is needed after
        // they are granted.
        buttondownload.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verificamos los permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //descargamos la imagen en disco
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                }
                else {
                    //requerimos los permisos
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });


        return view;
    }

    public void Details(View view)
    {
        Dialog showDescription = new Dialog(getContext());
        // Must come before setContentView, since window features cannot be requested once content
        // exists.
        showDescription.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDescription.setContentView(R.layout.descriptions);


        // Looked up on the dialog because these widgets come from the descriptions layout, not
        // from the page.
        title = showDescription.findViewById(R.id.text_title);
        description = showDescription.findViewById(R.id.text_descripction);
        imageView = showDescription.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);

        showDescription.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For mes_9 "A" and titulo_festivos "B" this gives "A (B)". It is reapplied in every
        // onResume so the title matches whenever the page is shown again.
        String title = getString(R.string.mes_9) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
