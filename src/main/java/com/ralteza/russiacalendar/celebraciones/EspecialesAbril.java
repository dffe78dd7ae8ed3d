/*
 * Builds one month's special-days screen. onCreateView inflates the layout and has Glide load a
 * wallpaper whose address comes from a string resource. It also wires a download button that saves
 * that same address to storage once both storage permissions are granted. Details builds a popup
 * with no title bar from the titulo, detalle and urlImage fields. onResume puts the month label in
 * the host activity's title.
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

public class EspecialesAbril extends Fragment {

    private TextView festivo1,festivo2;
    public View view;
    private TextView title, description, contenido, fecha;
    private ImageView imageView;
    /**
     * Shared with Details: whatever these fields hold when Details runs is what its popup shows.
     */
    private String titulo,detalle,urlImage;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.especiales_04_abril, container, false);

        //Obtener un string desde arch
        String urlWallpaper = getString(R.string.mes5);

        //Cargar wallpaper
        ImageView imagenes = view.findViewById(R.id.image1);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused or
        // dropped along with the fragment.
        Glide.with(this).load(urlWallpaper).into(imagenes);

        //BOTON DESCARGAR

        ImageButton downloads = view.findViewById(R.id.download5);
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both read and write access must already be granted; if either one is missing,
                // nothing is saved and the else branch asks for both.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

                }
                else
                {
                    // Request code 1. This listener only asks here and saves nothing on this tap.
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }

            }
        });


        return view;
    }

    public void Details(View view)
    {

        Dialog dialog = new Dialog(getContext());
        // Must run before setContentView, because a window feature can only be requested before
        // any content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();


    }

    @Override
    public void onResume() {
        super.onResume();
        //Titulo dinamico a la activity
        String title = getString(R.string.mes_4)+" ("+getString(R.string.titulo_especiales)+")";
        // Set on every resume rather than once, so the title comes back after another screen has
        // changed it; a month text M and label L give "M (L)".
        getActivity().setTitle(title);
    }
    }
