/*
 * Shows one month's holiday page: onCreateView inflates the layout, previews a wallpaper in it and
 * wires a download button, and onResume puts the month and section name in the activity title. One
 * string resource gives the wallpaper address for both the preview and the download, so they show
 * and save the same image. Details fills a new dialog from the titulo, detalle and urlImage
 * fields, so those must hold values before it is called.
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

public class FestivosOctubre extends Fragment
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
        view = inflater.inflate(R.layout.festivos_10_octubre, container, false);
        // Final so the anonymous listener below can capture it; the same value is passed to Glide
        // for the preview and to the downloader.
        final String urlWallpaper = getString(R.string.mes25);
        ImageView imageWpp = view.findViewById(R.id.image1);

        // Glide.with(this) ties the preview load to this fragment's lifecycle.
        ImageButton buttondownload = view.findViewById(R.id.download25);
        //pintamos la imagen Wpp
        Glide.with(this).load(urlWallpaper).into(imageWpp);

        // Saving needs both storage permissions. If either is missing, the listener only requests
        // them with request code 1 and downloads nothing, so the user has to tap again once they
        // are granted.
        buttondownload.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // verificamos los permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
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
        // Has to run before setContentView, because a window feature cannot be requested after
        // content is set.
        showDescription.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDescription.setContentView(R.layout.descriptions);


        // These lookups go through the dialog, not the page view, because the widgets belong to
        // the descriptions layout set just above.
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
        // With mes_10 as "A" and titulo_festivos as "B", the title is "A (B)". It is set in
        // onResume so it is restored each time this page returns to view.
        String title = getString(R.string.mes_10) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }

}
