/*
 * Builds a holidays page with one tappable holiday. It inflates the page layout, loads a wallpaper
 * from a string-resource URL into image1 with Glide, and wires a single day cell that stores a
 * title, description and image URL in shared fields before calling Details to show them in a
 * dialog. The download button saves that wallpaper only when storage permissions are granted,
 * otherwise it requests them. onResume sets the activity title from resources.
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

public class FestivosFebrero extends Fragment {

    //Widgets
    public View view;
    private TextView
            fecha,
            contenido,
            festivo1,
            festivo2,
            festivo3;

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
        view = inflater.inflate(R.layout.festivos_02_febrero,container,false);
        // Final so the download listener can reuse the same URL that Glide displays.
        final String urlWallpaper = getString(R.string.mes17);

        final ImageView imgView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imgView);

        festivo1 = view.findViewById(R.id.Dia26);
        // The listener must assign all three fields before Details, since Details reads them
        // rather than taking them as arguments.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "День защитника Отечества";
                detalle = "23 февраля отмечается День защитника Отечества в России. Этот праздник посвящен всем военным и мужчинам, служившим и служащим в армии. В этот день проводятся военные парады, мероприятия почета ветеранам, и в семьях часто устраиваются праздничные ужины. День защитника Отечества служит выражением благодарности и уважения к тем, кто служит стране в военном строю.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/14.jpg";
                Details(view);
            }
        });

        final ImageButton imgButton = view.findViewById(R.id.download17);
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves only when both read and write storage permissions are granted; a single
                // missing one sends control to the request branch.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Requests both permissions with request code 1; the current tap saves
                    // nothing.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }

    /**
     * Each call creates a fresh untitled Dialog whose views are looked up in the dialog itself,
     * then filled from titulo, detalle and urlImage.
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
        // Picasso fetches the image in the background, so the dialog may show before it loads.
        Picasso.get().load(urlImage).into(imageView);

        descriptions.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Month label followed by the holidays label in parentheses; set on every resume so the
        // title returns when this page comes back.
        String title = getString(R.string.mes_2) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
