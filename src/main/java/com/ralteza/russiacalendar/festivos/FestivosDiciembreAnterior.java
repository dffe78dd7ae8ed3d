/*
 * Builds a holidays page. It inflates the page layout, shows a wallpaper loaded by Glide from a
 * URL held in a string resource, and lets two day cells open a detail dialog. Each day-cell
 * listener first writes the shared fields titulo, detalle and urlImage and then calls Details,
 * which reads those fields to fill the dialog, so the fields must be set before Details runs. The
 * download button saves that same wallpaper only when storage permissions are granted, and
 * onResume sets the host activity's title.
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

public class FestivosDiciembreAnterior extends Fragment {

    //Widgets
    public View view;
    private TextView
            fecha,
            contenido,
            festivo1,
            festivo2,
            festivo3,
            festivo4;

    //Daily Holiday
    private TextView
            description,
            title;
    private ImageView
            imageView;
    /**
     * Holds the text and image URL chosen by the last tapped day cell; Details shows whatever was
     * written last, so each listener overwrites all three before calling it.
     */
    private String
            titulo,
            detalle,
            urlImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_00_diciembre_ant,container,false);
        // Final so the download listener below saves the exact URL shown in the wallpaper view.
        final String urlWallpaper = getString(R.string.mes15);

        festivo1 = view.findViewById(R.id.Dia34);
        festivo2 = view.findViewById(R.id.Dia35);

        // Both day cells set the same title and text and differ only in the image URL, so the two
        // dialogs differ only in their picture.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "Новогодние каникулы, охватывающие 30–31 декабря, являются временем праздничного волнения в России. Эти дни наполнены радостными семейными встречами, подготовкой к праздничным ужинам и наступлением нового года. Улицы украшаются яркими огоньками, веяет атмосферой веселья и ожидания. Многие люди отмечают начало нового года с близкими и друзьями, создавая радостные моменты, наполняющие каникулы предновогодними событиями и веселыми традициями.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/45.jpg";
                Details(view);
            }
        });
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Новогодние каникулы";
                detalle = "Новогодние каникулы, охватывающие 30–31 декабря, являются временем праздничного волнения в России. Эти дни наполнены радостными семейными встречами, подготовкой к праздничным ужинам и наступлением нового года. Улицы украшаются яркими огоньками, веяет атмосферой веселья и ожидания. Многие люди отмечают начало нового года с близкими и друзьями, создавая радостные моменты, наполняющие каникулы предновогодними событиями и веселыми традициями.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/46.jpg";
                Details(view);
            }
        });

        final ImageView imgView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imgView);

        final ImageButton imgButton = view.findViewById(R.id.download15);
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both read and write permission must be granted; if either is missing, nothing is
                // saved on this tap.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Asks for both permissions at once with request code 1; this branch never
                    // downloads, so saving happens on a later tap once they are granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }

    /**
     * Builds a new untitled Dialog on every call and looks up the title, description and image
     * views inside that dialog's layout, not in the fragment's view.
     */
    public void Details(View view){
        Dialog descriptions = new Dialog(getContext());
        // Must precede setContentView, because Android rejects window feature requests after
        // content is set.
        descriptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
        descriptions.setContentView(R.layout.descriptions);

        title = descriptions.findViewById(R.id.text_title);
        description = descriptions.findViewById(R.id.text_descripction);
        imageView = descriptions.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog can appear before its picture does.
        Picasso.get().load(urlImage).into(imageView);

        descriptions.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Joins the month label and the holidays label in parentheses, e.g. resources "A" and "B"
        // give "A (B)"; running in onResume restores it each time this page returns to the front.
        String title = getString(R.string.mes_anterior) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
