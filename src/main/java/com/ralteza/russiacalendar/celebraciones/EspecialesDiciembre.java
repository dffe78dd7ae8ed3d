/*
 * Builds December's special-days screen. onCreateView inflates the layout and loads the wallpaper
 * address from a string resource with Glide. It makes one day cell open a description popup and
 * wires a download button for that wallpaper. Tapping the day cell fills the titulo, detalle and
 * urlImage fields and then calls Details, which reads them to build a new dialog with no title
 * bar, so the fields must be set before each call. onResume writes the month label into the host
 * activity's title.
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

public class EspecialesDiciembre extends Fragment {

    private TextView festivo1,festivo2;
    /**
     * Inside the listeners below, "view" is the clicked view parameter, which shadows this
     * field.
     */
    public View view;
    private TextView title, description, contenido, fecha;
    private ImageView imageView;
    /**
     * Written by the day-cell listener and read by Details; they keep their last values between
     * taps.
     */
    private String titulo,detalle,urlImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.especiales_12_diciembre, container, false);

        //Obtener un string desde arch
        String urlWallpaper = getString(R.string.mes13);

        //Cargar wallpaper
        ImageView imagenes = view.findViewById(R.id.image1);
        // Glide.with(this) scopes the load to this fragment, so it stops when the fragment goes
        // away.
        Glide.with(this).load(urlWallpaper).into(imagenes);

        // The Dia27 cell is the one given a listener here; tapping it opens the solstice popup.
        festivo1 = view.findViewById(R.id.Dia27);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields are set before Details is called, because Details reads them;
                // calling it first would show the previous values, or nothing on the first tap.
                titulo = "Солнцестояние Декабрь";
                detalle = "В России, 22 декабря характеризуется зимним солнцестоянием, когда день становится кратчайшим, а ночь — самой длинной в году. Это астрономическое явление сопровождается традициями и праздничной атмосферой, совпадая с наступлением зимы и предваряя приход Нового Года. В этот день люди собираются вместе, чтобы отметить переход к холодному времени года и насладиться вечером, полным света и тепла.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/29.jpg";
                // Here view is the tapped cell, and Details ignores its argument.
                Details(view);
            }
        });

        //BOTON DESCARGAR

        ImageButton downloads = view.findViewById(R.id.download13);
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving requires both read and write storage access; without either one, control
                // goes to the request branch.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
                    // urlWallpaper can be used inside this listener because it is never reassigned
                    // after onCreateView sets it.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

                }
                else
                {
                    // Requests both permissions under code 1; this tap ends without saving
                    // anything.
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }

            }
        });


        return view;
    }

    public void Details(View view)
    {

        // A new Dialog is built on every call, so each tap shows a popup of its own.
        Dialog dialog = new Dialog(getContext());
        // The no-title feature has to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the card image from urlImage after the dialog views are looked up.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();


    }

    @Override
    public void onResume() {
        super.onResume();
        //Titulo dinamico a la activity
        String title = getString(R.string.mes_12)+" ("+getString(R.string.titulo_especiales)+")";
        getActivity().setTitle(title);
    }
    }
