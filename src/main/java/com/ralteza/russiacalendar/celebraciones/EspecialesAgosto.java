/*
 * Shows the special-days screen for another month using the same pattern. The layout is inflated,
 * and Glide loads a wallpaper whose address is read from a string resource. A download button
 * writes that address to storage, but only while both storage permissions are held. Details reads
 * the titulo, detalle and urlImage fields to fill a fresh dialog with no title bar. onResume sets
 * the activity title to this month's label.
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

public class EspecialesAgosto extends Fragment {


    private TextView festivo1,festivo2;
    public View view;
    private TextView title, description, contenido, fecha;
    private ImageView imageView;
    /**
     * Details reads these fields as they stand at the time of the call, with no copy of its own.
     */
    private String titulo,detalle,urlImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.especiales_08_agosto, container, false);

        //Obtener un string desde arch
        String urlWallpaper = getString(R.string.mes9);

        //Cargar wallpaper
        ImageView imagenes = view.findViewById(R.id.image1);
        // Binding Glide to this fragment means the request follows its lifecycle instead of
        // outliving the view.
        Glide.with(this).load(urlWallpaper).into(imagenes);

        //BOTON DESCARGAR

        ImageButton downloads = view.findViewById(R.id.download9);
        downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save runs only when both checks return PERMISSION_GRANTED; a single missing
                // permission sends control to the request branch.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
                    // The same address shown in the wallpaper view is saved, and the toast appears
                    // as soon as this call returns.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

                }
                else
                {
                    // Asks for both permissions together with request code 1; no saving happens in
                    // this branch.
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
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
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
        String title = getString(R.string.mes_8)+" ("+getString(R.string.titulo_especiales)+")";
        // Because this runs on each resume, the title is restored whenever this screen comes back;
        // with month text M and label L it reads "M (L)".
        getActivity().setTitle(title);
    }
    }
