/*
 * Builds a holidays page that shows a wallpaper and offers to save it. It inflates the page
 * layout, loads the wallpaper from a string-resource URL into image1 with Glide, and wires a
 * download button that saves the same URL when storage permissions are granted. Details shows a
 * dialog filled from the titulo, detalle and urlImage fields, and onResume sets the activity
 * title.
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

public class FestivosJulio extends Fragment {
    //Widgets
    public View view;
    private TextView
            fecha,
            contenido,
            festivo1,
            festivo2;

    //Daily Holiday
    private TextView
            description,
            title;
    private ImageView
            imageView;
    private String
            titulo,
            detalle,
            urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_07_julio,container,false);
        // Final so the download listener saves exactly the URL shown in image1.
        final String urlWallpaper = getString(R.string.mes22);

        final ImageView imgView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imgView);

        final ImageButton imgButton = view.findViewById(R.id.download22);
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires both read and write storage permissions; missing either one skips the
                // save on this tap.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Asks for both permissions together with request code 1, without downloading
                    // on this tap.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }

    /**
     * Creates a new untitled Dialog each call and fills its views from the three fields, which
     * must hold values before it runs.
     */
    public void Details(View view){
        Dialog descriptions = new Dialog(getContext());
        descriptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
        descriptions.setContentView(R.layout.descriptions);

        title = descriptions.findViewById(R.id.text_title);
        description = descriptions.findViewById(R.id.text_descripction);
        imageView = descriptions.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);

        descriptions.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Produces "month (holidays)" from two resources and is reapplied on every resume.
        String title = getString(R.string.mes_7) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
