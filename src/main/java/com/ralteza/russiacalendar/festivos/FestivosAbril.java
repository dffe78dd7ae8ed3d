/*
 * Shows a month's public-holiday page. It inflates the layout, loads a background wallpaper and
 * wires three day labels so that each opens a detail dialog. Each tap handler writes the shared
 * fields titulo, detalle and urlImage and then calls Details, which builds the dialog from
 * whatever those fields hold at that moment. A download button stores the wallpaper once read and
 * write storage permissions are granted and otherwise asks for them. onResume sets the activity
 * title to the month name plus a holidays label.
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

public class FestivosAbril extends Fragment {
    private TextView festivo1,contenido,fecha,festivo2,festivo3,title,description;
    private ImageView imageView;
    private String titulo,detalle,urlImage;
    /**
     * The page's layout, set in onCreateView; the click handlers below pass it on.
     */
    public View view;

    /**
     * Left public and without arguments so the framework can rebuild the fragment itself when it
     * restores state.
     */
    public FestivosAbril() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.festivos_04_abril, container, false);
        // Read once and captured as final, because both the background load and the download
        // listener use this same URL.
        final String urlWallpaper = getString(R.string.mes19);
        ImageView imgBackground = view.findViewById(R.id.image1);
        // Glide binds the request to this fragment's lifecycle and cancels it if the fragment is
        // destroyed first.
        Glide.with(this).load(urlWallpaper).into(imgBackground);

        // The three labels are looked up before any listener is attached. Their handlers set the
        // same title and text and differ only in the image URL.
        festivo1=view.findViewById(R.id.Dia35);
        festivo2=view.findViewById(R.id.Dia36);
        festivo3=view.findViewById(R.id.Dia37);

        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title, text and image must all be assigned before Details runs, since the
                // dialog reads them from the fields and not from arguments.
                titulo="Выходной";
                detalle="Выходной в России представляет собой день, когда работники и школьники отдыхают от своих обязанностей." +
                        " Обычно в России выходные дни приходятся на субботу и воскресенье, но также могут включать в себя государственные праздники или дополнительные выходные дни, установленные в определенные периоды.";
                urlImage="https://storage.googleapis.com/imag_calendario_rusia/40.jpg";
                // Passes the fragment's layout field rather than the clicked view, which Details
                // does not need for its result.
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo="Выходной";
                detalle="Выходной в России представляет собой день, когда работники и школьники отдыхают от своих обязанностей." +
                        " Обычно в России выходные дни приходятся на субботу и воскресенье, но также могут включать в себя государственные праздники или дополнительные выходные дни, установленные в определенные периоды.";
                urlImage="https://storage.googleapis.com/imag_calendario_rusia/41.jpg";
                Details(view);
            }
        });
        // Same pattern as the two handlers above. A tap on any label overwrites the fields left by
        // the previous one.
        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo="Выходной";
                detalle="Выходной в России представляет собой день, когда работники и школьники отдыхают от своих обязанностей." +
                        " Обычно в России выходные дни приходятся на субботу и воскресенье, но также могут включать в себя государственные праздники или дополнительные выходные дни, установленные в определенные периоды.";
                urlImage="https://storage.googleapis.com/imag_calendario_rusia/42.jpg";
                Details(view);
            }
        });

        // The download button's id differs from the one on other month pages, so each layout wires
        // its own button.
        ImageButton download = view.findViewById(R.id.download19);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permisionCheck = ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                int permisionWrite = ActivityCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Saving happens only when both checks return PERMISSION_GRANTED. One refusal is
                // enough to take the request branch instead.
                if ((permisionCheck == PackageManager.PERMISSION_GRANTED)&&
                        (permisionWrite == PackageManager.PERMISSION_GRANTED)){ AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                }else {
                    // Asks for read and write together under request code 1. This tap saves
                    // nothing, whatever the user answers.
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
        // Must come before setContentView, because Android refuses window features once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        // Rebinds the views on every call, so these fields always refer to the most recently
        // opened dialog.
        title=dialog.findViewById(R.id.text_title);
        description=dialog.findViewById(R.id.text_descripction);
        imageView=dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        // Picasso fetches the image in the background, so the dialog is shown first and the
        // picture fills in later.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local titulo hides the field of the same name. It combines the month string and the
        // holidays label as "month (label)", and it is reapplied on every resume so the title
        // follows the visible page.
        String titulo = getString(R.string.mes_4)+ " ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(titulo);
    }
}
