/*
 * Shows one month's special dates as a fragment: it inflates the month layout, loads a wallpaper
 * into the top image with Glide from an address held in a string resource, and wires two buttons.
 * Tapping the day view fills three shared fields and then calls Details, which builds a dialog
 * from them. The download button saves the wallpaper only when both storage permissions are
 * granted. onResume sets the activity title each time the fragment comes back to the foreground.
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

public class EspecialesJunio extends Fragment {

    private TextView festivo1;
    private TextView festivo2;
    private TextView fecha;
    private TextView contenido;
    /**
     * titulo, detalle and urlImage are written by the day listener and read by Details, so they
     * hold the most recently tapped entry.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.especiales_06_junio, container, false);
        // Declared final so the anonymous download listener below can capture it.
        final String urlWallpaper = getString(R.string.mes7);
        ImageView image = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(image);

        festivo1 = view.findViewById(R.id.Dia25);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Солнцестояние Июнь";
                detalle = "Солнцестояние в июне, которое происходит в районе 20 июня, отмечает начало лета и является астрономическим событием, при котором день имеет самую длинную продолжительность в году, а ночь – самую короткую. Этот период связан с традициями и праздниками, отмечающими приход тепла и света. В России это может быть сопровождено сельскими празднованиями, открытыми мероприятиями и традиционными обрядами.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/34.jpg";
                // The three fields must be assigned before this call, because Details reads them
                // and ignores its argument.
                Details(view);

            }
        });

        // Descarga de imagenes
        ImageButton download = view.findViewById(R.id.download7);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass; if either permission is missing, the else branch asks for
                // both together.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    String[] array = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Request code 1 tags the result that is delivered to the activity; this
                    // branch writes nothing to disk itself.
                    ActivityCompat.requestPermissions(getActivity(), array, 1);
                }
            }
        });
        return view;
    }

    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        //Asignación de variables dentro del Modal
        title = dialog.findViewById(R.id.text_title);
        // These lookups search the dialog's content, so they only find views after setContentView
        // has run.
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the image asynchronously, so the dialog can appear before the picture
        // arrives.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With mes_6 as A and titulo_especiales as B, the title becomes "A (B)".
        String title = getString(R.string.mes_6) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
