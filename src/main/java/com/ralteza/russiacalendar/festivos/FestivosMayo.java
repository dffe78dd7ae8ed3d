/*
 * Shows one month's holiday screen. It inflates a layout, loads a wallpaper image from a string
 * resource with Glide, and wires three day views and a download button. Each day tap writes a
 * title, a text and an image address into shared fields, then calls Details, which reads those
 * fields to fill a newly built dialog, so the fields must be set before each call. The download
 * button saves the same wallpaper address to disk once both storage permissions are granted.
 * onResume puts the month and holidays label in the activity title.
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

public class FestivosMayo extends Fragment {

    public View view;
    /**
     * titulo, detalle and urlImage pass data from the click listeners to Details; the last tapped
     * day's values stay here until the next tap overwrites them.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    /**
     * Details fills these from the dialog layout, not from the fragment layout, and each call
     * replaces them with the new dialog's views.
     */
    private TextView title, description;
    private ImageView imageView;
    private TextView fecha;
    private TextView contenido;
    private TextView festivo1;
    private TextView festivo2;
    private TextView festivo3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_05_mayo, container, false);

        // Final so the anonymous download listener can capture it; the header image and the saved
        // file both use this one address.
        final String urlWallpaper = getString(R.string.mes20);

        // This local shadows the imageView field, so the field stays unset until Details runs.
        ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 = view.findViewById(R.id.Dia3);
        festivo2 = view.findViewById(R.id.Dia11);
        festivo3 = view.findViewById(R.id.Dia12);

        // Each listener assigns all three fields before calling Details; dropping one assignment
        // would show the previous day's value in the dialog.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Праздник Весны и Труда";
                detalle = "Праздник Весны и Труда, отмечаемый 1 мая, в России является Международным Днем Труда. Этот праздник посвящен трудящимся и их правам, а также символизирует приход весны. В этот день проводятся различные мероприятия, шествия, и акции, направленные на поддержку прав работников и общественной солидарности.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/17.jpg";

                // This parameter is the tapped TextView, not the field; Details ignores it.
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "День Победы";
                detalle = "Дни Победы, 9 и 10 мая, посвящены памяти победы в Великой Отечественной войне. 9 мая отмечается как День Победы в Европе, а 10 мая – как День Победы в России. Эти дни являются временем важных памятных мероприятий, парадов, и встреч ветеранов, чтобы отдать дань уважения и почести тем, кто принимал участие в борьбе против нацизма во Второй мировой войне.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/18.jpg";

                Details(view);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "День Победы";
                detalle = "Дни Победы, 9 и 10 мая, посвящены памяти победы в Великой Отечественной войне. 9 мая отмечается как День Победы в Европе, а 10 мая – как День Победы в России. Эти дни являются временем важных памятных мероприятий, парадов, и встреч ветеранов, чтобы отдать дань уважения и почести тем, кто принимал участие в борьбе против нацизма во Второй мировой войне.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/19.jpg";

                Details(view);
            }
        });

        ImageButton download1 = view.findViewById(R.id.download20);

        download1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both permissions must be granted; if only one is, the else branch runs and asks
                // for both again.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The files are saved under the "IMAGES" name passed to the downloader, and
                    // the toast is shown right after the call without checking any result.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {

                    //si no los tiene, los pedimos
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                }


            }
        });


        return view;
    }


    /**
     * The view argument is unused, and the dialog content comes only from the three fields. A new
     * Dialog is built on every call, and its title bar is removed before setContentView because
     * window features must be requested before content is set.
     */
    public void Details(View view) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        // Obtén las referencias de los TextView y el ImageView en el diseño
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        // Establecer los valores traídos
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads urlImage asynchronously into the dialog's image, so the dialog can appear
        // before the picture arrives.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so the title comes back when the user returns to this fragment:
        // the month label, a space, then the holidays label in parentheses.
        String fragmentTitle = getString(R.string.mes_5) + " (" + getString(R.string.titulo_festivos)+ ")";
        getActivity().setTitle(fragmentTitle);
    }

}
