/*
 * Shows one month's lunar-phase page, with four day labels and a wallpaper download button. Each
 * label's listener writes titulo, detalle and urlImage and then calls Details, which reads those
 * three fields to fill a freshly built dialog. The fields are state shared between the listeners
 * and Details, so they must be set before each call. The download button saves a fixed image
 * address that is separate from the dialog images, and onResume puts the month and section name in
 * the activity title.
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

public class LunaresAbril extends Fragment
{

    /**
     * This page's layout, set in onCreateView.
     */
    public View view;
    private TextView title,description;
    private String titulo,detalle,urlImage;
    private ImageView imageView;
    /**
     * Day labels bound in onCreateView; each one opens the dialog for the phase on its day.
     */
    private TextView festivo1,festivo2,festivo3,festivo4;
    private TextView festivo5;
    private TextView fecha;
    private TextView contenido;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.lunares_04_abril, container, false);
        // The ids are day numbers: days 9, 15, 22 and 30 are matched in order to the
        // cuarto_menguante, luna_nueva, cuarto_creciente and luna_llena strings in the listeners
        // below.
        festivo1=view.findViewById(R.id.Dia9);
        festivo2=view.findViewById(R.id.Dia15);
        festivo3 =view.findViewById(R.id.Dia22);
        festivo4 =view.findViewById(R.id.Dia30);

        festivo1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The three fields are set before Details because Details reads them rather than
                // its argument. Calling it first would show the text and image from the previous
                // tap.
                titulo = getString(R.string.titulo_cuarto_menguante);
                detalle = getString(R.string.cuarto_menguante);
                // Each label has its own numbered image address. Moving a phase to another day
                // means changing the title, detail and address lines together.
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(17).jpg";
                // The parameter shadows the view field, so this passes the tapped label. Details
                // builds its content from the fields only.
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                titulo = getString(R.string.titulo_luna_nueva);
                detalle = getString(R.string.luna_nueva);
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(18).jpg";
                Details(view);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                titulo = getString(R.string.titulo_cuarto_creciente);
                detalle = getString(R.string.cuarto_creciente);
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(19).jpg";
                Details(view);
            }
        });

        festivo4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                titulo = getString(R.string.titulo_luna_llena);
                detalle = getString(R.string.luna_llena);
                urlImage = "https://storage.googleapis.com/imag_paiseslunares_calendarios/Imag%20paises%20lunares%20calendarios%20(20).jpg";
                Details(view);
            }
        });

        // The saved file uses its own fixed address, not urlImage, so it does not depend on which
        // label was tapped last.
        ImageButton buttondownload = view.findViewById(R.id.download33);

        // Both storage permissions must be granted before writing. Otherwise the listener only
        // requests them with code 1, and the user has to tap again to download.
        buttondownload.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verificamos los permisos
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //descargamos la imagen en disco
                    AltexImageDownloader.writeToDisk(getContext(), "https://storage.googleapis.com/brasil_desc_comp_2022/lun5.jpg", "IMAGES");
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
        // A new Dialog is built on each tap, so no widget state carries over from an earlier
        // dialog.
        Dialog showDescription = new Dialog(getContext());
        // Has to precede setContentView, because window features cannot be requested after content
        // is set.
        showDescription.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDescription.setContentView(R.layout.descriptions);


        // Looked up on the dialog, not the page, because these widgets belong to the descriptions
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
        // With mes_4 as "A" and titulo_lunares as "B", the title is "A (B)". Setting it in
        // onResume restores it whenever this page becomes visible again.
        String title = getString(R.string.mes_4)+" (" + getString(R.string.titulo_lunares) + ")";
        getActivity().setTitle(title);
    }
}
