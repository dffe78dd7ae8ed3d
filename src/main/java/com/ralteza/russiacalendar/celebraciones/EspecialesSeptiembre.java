/*
 * Shows a month's special-days page. It inflates the layout, loads a background wallpaper and
 * turns one day label into a tap target that opens a detail dialog. The tap handler fills the
 * shared fields titulo, detalle and urlImage and only then calls Details, which reads them, so
 * they must be set before that call. A download button saves the same wallpaper to storage once
 * read and write permissions are both granted, and onResume puts the month name in the activity
 * title.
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

public class EspecialesSeptiembre extends Fragment {
    private TextView festivo1,contenido,fecha,festivo2,title,description;
    private ImageView imageView;
    private String titulo, detalle,urlImage;
    /**
     * The page's layout, set in onCreateView; the click handlers pass it, not their own view.
     */
    public View view;

    /**
     * Kept public and without arguments because the framework recreates fragments through this
     * constructor, for example after a configuration change.
     */
    public EspecialesSeptiembre() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.especiales_09_septiembre, container, false);

        // One URL feeds both the background below and the download button, so it is held in a
        // final local that the listener can capture.
        final String urlWallpaper = getString(R.string.mes10);
        ImageView imgBackground = view.findViewById(R.id.image1);
        // Glide ties this load to the fragment's lifecycle, so the request is dropped if the
        // fragment goes away before it completes.
        Glide.with(this).load(urlWallpaper).into(imgBackground);

        festivo1 = view.findViewById(R.id.Dia28);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These assignments replace whatever an earlier tap left in the fields; Details
                // shows exactly the values set here.
                titulo="Равноденствие Сентябрь";
                detalle="Равноденствие в сентябре, которое приходится на район 22 сентября, является астрономическим событием, когда день и ночь имеют примерно равную продолжительность. Этот период символизирует переход от лета к осени и связан с природными изменениями, такими как изменение цвета листьев и снижение температур. В различных культурах и традициях это событие может сопровождаться различными праздничными обрядами и особенностями.\n" +
                "\n" +
                "В некоторых местах равноденствие в сентябре олицетворяет баланс и гармонию, а также является временем, когда люди готовятся к переходу от летних забот к осенним занятиям. В этот период также возможны различные обряды благодарности за урожай и природные блага, а некоторые культуры могут отмечать это временем празднования осеннего равноденствия как одного из важных событий в годовом цикле.";
                urlImage="https://storage.googleapis.com/imag_calendario_rusia/39.jpg";
                Details(view);
            }
        });

        ImageButton download = view.findViewById(R.id.download10);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permisionCheck = ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                int permisionWrite = ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both permissions must be granted. If either one is missing, nothing is saved on
                // this tap and the system is asked for both at once.
                if ((permisionCheck == PackageManager.PERMISSION_GRANTED)&&
                        (permisionWrite == PackageManager.PERMISSION_GRANTED)){ AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                }else {
                    ActivityCompat.requestPermissions(
                            getActivity(),
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 1);
                }
            }
        });
        return  view;
    }

    public void Details(View v){
        final Dialog dialog=new Dialog(getContext());
        // The no-title feature has to be requested before setContentView; Android rejects the
        // request once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        // These fields are rebound to the new dialog's views on every call, so they only ever
        // point into the latest dialog.
        title=dialog.findViewById(R.id.text_title);
        description=dialog.findViewById(R.id.text_descripction);
        imageView=dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads the picture asynchronously, so the dialog can appear before its image
        // does.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local titulo shadows the field. It joins two string resources as "month (label)",
        // for example "A (B)". Setting it on every resume restores this page's title when the user
        // returns to it.
        String titulo = getString(R.string.mes_9)+ " ("+getString(R.string.titulo_especiales)+")";
        getActivity().setTitle(titulo);
    }
}
