/*
 * Renders one month's lunar-phase page, with four tappable day labels and a button that saves a
 * wallpaper. Every label listener stores a title, a detail text and an image address in the
 * fields, then calls Details, which builds a new dialog from those fields. Because the fields are
 * shared, each listener must assign all three before calling Details. onResume sets the activity
 * title to the month and section name.
 */
package com.ralteza.russiacalendar.lunar;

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
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

public class LunaresAgosto extends Fragment
{

    /**
     * This page's layout, set in onCreateView.
     */
    public View view;
    private TextView title,description;
    private String titulo,detalle,urlImage;
    private ImageView imageView;
    /**
     * Clickable day labels; each one shows the phase dialog for its date.
     */
    private TextView festivo1,festivo2,festivo3,festivo4;
    private TextView fecha;
    private TextView contenido;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.lunares_08_agosto, container, false);
        // Days 7, 15, 22 and 29 map in order to the luna_nueva, cuarto_creciente, luna_llena and
        // cuarto_menguante strings, which is a different sequence from other months.
        festivo1=view.findViewById(R.id.Dia7);
        festivo2=view.findViewById(R.id.Dia15);
        festivo3=view.findViewById(R.id.Dia22);
        festivo4=view.findViewById(R.id.Dia29);

        festivo1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The assignments come before Details because that method reads only these fields.
                // Skipping one would show the value left from the previous tap.
                titulo = getString(R.string.titulo_luna_nueva);
                detalle = getString(R.string.luna_nueva);
                // Each phase uses its own numbered image address. Moving a phase to another day
                // means editing its three assignments together.
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(34).jpg";
                // The onClick parameter shadows the view field, so the tapped label is passed
                // here, but Details ignores it.
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                titulo = getString(R.string.titulo_cuarto_creciente);
                detalle = getString(R.string.cuarto_creciente);
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(35).jpg";
                Details(view);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                titulo = getString(R.string.titulo_luna_llena);
                detalle = getString(R.string.luna_llena);
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(36).jpg";
                Details(view);
            }
        });

        festivo4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                titulo = getString(R.string.titulo_cuarto_menguante);
                detalle = getString(R.string.cuarto_menguante);
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(37).jpg";
                Details(view);
            }
        });

        // This button saves a fixed address that is unrelated to the dialog images.
        ImageButton buttondownload = view.findViewById(R.id.download37);

        // The download runs only when both storage permissions are granted. Otherwise it requests
        // them with code 1 and stops, so the user has to press again afterwards.
        buttondownload.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verificamos los permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //descargamos la imagen en disco
                    AltexImageDownloader.writeToDisk(getContext(), "https://storage.googleapis.com/brasil_desc_comp_2022/lun9.jpg", "IMAGES");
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
        // A fresh Dialog is created on each tap, and nothing is kept from earlier ones.
        Dialog showDescription = new Dialog(getContext());
        // Must precede setContentView, since a window feature cannot be requested after content
        // has been set.
        showDescription.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDescription.setContentView(R.layout.descriptions);


        // Looked up through the dialog because these widgets exist only in the descriptions
        // layout.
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
        // For mes_8 "A" and titulo_lunares "B" this gives "A (B)". It is reapplied in onResume so
        // the title is correct each time the page comes back.
        String title = getString(R.string.mes_8)+" (" + getString(R.string.titulo_lunares) + ")";
        getActivity().setTitle(title);
    }

}
