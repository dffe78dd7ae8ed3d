/*
 * Builds the December holidays page: onCreateView inflates the layout, shows a wallpaper loaded by
 * Glide from a string-resource URL and wires two holiday labels and a download button. Tapping a
 * label writes its title, text and image URL into shared fields and then calls Details, which
 * reads those fields to fill a title-less dialog. The download button saves the wallpaper only
 * when both storage permissions are granted, and otherwise requests them with code 1. onResume
 * sets the activity title to the month plus the holidays label.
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

public class FestivosDiciembre extends Fragment {
    /**
     * This page's layout, set in onCreateView.
     */
    public View view;
    /**
     * title and description are reassigned by each Details call to the views of the newest dialog.
     */
    private TextView festivo1, festivo2,festivo3, festivo4, title, description;
    private ImageView imageView;
    /**
     * State shared between the label listeners and Details, overwritten on every label tap.
     */
    private String titulo, detalle, urlImage;

    public FestivosDiciembre() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_12_diciembre, container, false);
        // Final so the download listener can capture it; the displayed wallpaper and the saved
        // file come from the same URL.
        final String urlWallpaper = getString(R.string.mes27);
        ImageView imageWallpaper = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageWallpaper);

        // The two label views that open holiday details when tapped.
        festivo1 = view.findViewById(R.id.Dia36);
        festivo2 = view.findViewById(R.id.Dia37);

        // The fields must be set before Details runs, because Details reads them at call time
        // rather than taking them as arguments.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "Новогодние каникулы, охватывающие 30–31 декабря, являются временем " +
                        "праздничного волнения в России. Эти дни наполнены радостными семейными встречами, " +
                        "подготовкой к праздничным ужинам и наступлением нового года. Улицы украшаются яркими огоньками, " +
                        "веяет атмосферой веселья и ожидания. Многие люди отмечают начало нового года с близкими и друзьями, " +
                        "создавая радостные моменты, наполняющие каникулы предновогодними событиями и веселыми традициями.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/43.jpg";
                Details(view);
            }
        });

        // Uses the same title and text as festivo1; only the image URL differs.
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Новогодние каникулы";
                detalle = "Новогодние каникулы, охватывающие 30–31 декабря, являются временем " +
                        "праздничного волнения в России. Эти дни наполнены радостными семейными встречами, " +
                        "подготовкой к праздничным ужинам и наступлением нового года. Улицы украшаются яркими огоньками, " +
                        "веяет атмосферой веселья и ожидания. Многие люди отмечают начало нового года с близкими и друзьями, " +
                        "создавая радостные моменты, наполняющие каникулы предновогодними событиями и веселыми традициями.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/44.jpg";
                Details(view);

            }
        });


        // Saves the wallpaper shown at the top of the page, not the image of a holiday dialog.
        ImageButton download = view.findViewById(R.id.download27);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks must pass; if either permission is missing, the else branch asks for
                // both and this click downloads nothing.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // The request goes through the activity, so request code 1 is reported to the
                    // activity's permission callback, not to this fragment.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }


    //Metodo para que aparezcan los detalles de los festivos
    public void Details(View view){
        // Each call creates a new dialog, so tapping again opens a fresh one.
        final Dialog dialog = new Dialog(getContext());
        //quito el titulo
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must come after requestWindowFeature, since Android throws if a feature is requested
        // once content is set.
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);

        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso fetches asynchronously, so the dialog may be shown before the image arrives.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // For example, month name, a space, then the holidays label in parentheses.
        String title = getString(R.string.mes_12) + " (" + getString(R.string.titulo_festivos) + ")";
        getActivity().setTitle(title);
    }
}
