/*
 * Shows the November holiday screen. It inflates its layout, loads a wallpaper image whose address
 * comes from a string resource, and wires two day views and a download button. A day tap stores a
 * title, a text and an image address in fields that Details then reads to fill a new dialog, so
 * those assignments must come before the call. The download button saves the wallpaper once both
 * storage permissions are granted and otherwise requests them. onResume sets the activity title to
 * the month plus the holidays label.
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

public class FestivosNoviembre extends Fragment {

    public View view;
    /**
     * Shared between the two day listeners and Details, these keep the last tapped day's values.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView title, description;
    private ImageView imageView;
    private TextView fecha;
    private TextView contenido;
    private TextView festivo1;
    private TextView festivo2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_11_noviembre, container, false);

        // Final because the download listener captures it; the header image and the saved file use
        // the same address.
        final String urlWallpaper = getString(R.string.mes26);

        // This local variable shadows the imageView field, which Details later points at the
        // dialog's image.
        ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 = view.findViewById(R.id.Dia7);
        festivo2 = view.findViewById(R.id.Dia8);

        // The listener sets every field that Details reads; leaving one out would show the other
        // day's value in the dialog.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Выходной";
                detalle = "Выходной, отмечаемый 3 ноября, является днем, когда многие люди освобождаются от рабочих и учебных обязанностей, чтобы провести время с семьей и друзьями, отдохнуть или участвовать в различных развлечениях. В этот день обычно создается атмосфера отдыха и релаксации.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/20.jpg";

                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "День народного единства";
                detalle = "4 ноября в России отмечается День народного единства. Этот государственный праздник был установлен для отметки объединения России в 1612 году после смутного времени. Празднование включает в себя различные культурные мероприятия, патриотические шествия и демонстрации, направленные на подчеркивание важности национального единства.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/21.jpg";

                Details(view);
            }
        });

        ImageButton download1 = view.findViewById(R.id.download26);

        download1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both checks must pass; if only one permission is granted, both are requested
                // again.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
     * Builds a new Dialog on every call. FEATURE_NO_TITLE is requested before setContentView
     * because window features must be requested before content is set. The argument is unused.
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
        // Picasso loads asynchronously, so the text shows first and the image follows.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so returning to this fragment restores its title: the month
        // label followed by the holidays label in parentheses.
        String fragmentTitle = getString(R.string.mes_11) + " (" + getString(R.string.titulo_festivos)+ ")";
        getActivity().setTitle(fragmentTitle);
    }

}
