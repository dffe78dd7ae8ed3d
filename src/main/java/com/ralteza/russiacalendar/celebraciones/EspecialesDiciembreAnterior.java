/*
 * Builds the special-days screen for the December that comes before the main months, with the same
 * structure as the December screen. Glide loads a wallpaper address from a string resource, one
 * day cell opens a solstice popup, and a download button saves the wallpaper once storage access
 * is held. The cell's listener writes titulo, detalle and urlImage before calling Details, which
 * reads them to build a dialog with no title bar. onResume sets the activity title from a label of
 * its own.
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

public class EspecialesDiciembreAnterior extends Fragment {

    private TextView festivo1,festivo2;
    public View view;
    private TextView title, description, contenido, fecha;
    private ImageView imageView;
    /**
     * State shared between the Dia26 listener and Details; whatever these hold at the call is what
     * the popup shows.
     */
    private String titulo,detalle,urlImage;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.especiales_00_diciembre_ant, container, false);

        //Obtener un string desde arch
        String urlWallpaper = getString(R.string.mes1);

        //Cargar wallpaper
        ImageView imagenes = view.findViewById(R.id.image1);
        // Binding Glide to this fragment lets the request end with it.
        Glide.with(this).load(urlWallpaper).into(imagenes);

        // The Dia26 cell carries the popup listener on this screen.
        festivo1 = view.findViewById(R.id.Dia26);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title, text and image address are written before Details runs, since Details
                // only reads these fields.
                titulo = "Солнцестояние Декабрь";
                detalle = "В России, 22 декабря характеризуется зимним солнцестоянием, когда день становится кратчайшим, а ночь — самой длинной в году. Это астрономическое явление сопровождается традициями и праздничной атмосферой, совпадая с наступлением зимы и предваряя приход Нового Года. В этот день люди собираются вместе, чтобы отметить переход к холодному времени года и насладиться вечером, полным света и тепла.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/30.jpg";
                // Passes the tapped cell, which Details does not use.
                Details(view);
            }
        });

        //BOTON DESCARGAR

        ImageButton downloads = view.findViewById(R.id.download1);
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permission checks must pass for the wallpaper to be written.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
                    // Saves the same address the wallpaper view loaded, then shows a toast right
                    // after the call returns.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

                }
                else
                {
                    // Asks for both permissions with request code 1, without saving on this tap.
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }

            }
        });


        return view;
    }

    public void Details(View view)
    {

        // Each call builds and shows a new dialog rather than reusing an earlier one.
        Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, which adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The card image is loaded from urlImage as set by the listener.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();


    }

    @Override
    public void onResume() {
        super.onResume();
        //Titulo dinamico a la activity
        String title = getString(R.string.mes_anterior)+" ("+getString(R.string.titulo_especiales)+")";
        getActivity().setTitle(title);
    }
}
