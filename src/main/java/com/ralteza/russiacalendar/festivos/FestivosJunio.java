/*
 * Builds the screen for a month's holidays: it inflates a layout, shows a wallpaper image fetched
 * with Glide, and wires two buttons. Tapping the holiday day stores a title, a description and an
 * image address in fields, then calls Details, which reads those fields into a new untitled
 * dialog. The download button saves the same wallpaper address to disk, but only once both storage
 * permissions are granted. onResume sets the activity title each time the fragment comes back into
 * view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class FestivosJunio extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in the public field view and returned at the end, so every
        // lookup below searches this layout.
        view = inflater.inflate(R.layout.festivos_06_junio, container, false);

        // This local is effectively final, so the download listener captures it and saves the same
        // image that is displayed here.
        String urlWallpaper = getString(R.string.mes21);
        ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this).load(urlWallpaper).into(imageView);

        festivo1 =  view.findViewById(R.id.Dia17);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These three fields must be assigned before Details runs, because Details reads
                // them rather than taking arguments; each click overwrites them.
                titulo = "День России";
                detalle = "День России, отмечаемый 12 июня, является национальным государственным праздником, посвященным Российской Федерации. В этот день отмечаются события, связанные с принятием Декларации о государственном суверенитете России в 1990 году. Празднование включает в себя различные культурные мероприятия, парады, салюты и общественные мероприятия, выражая гордость за историю и достижения страны.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/15.jpg";

                Details(view);
            }
        });

        ImageButton imageButton21 = view.findViewById(R.id.download21);
        imageButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download runs only if both read and write are granted. If either is missing,
                // both are requested. This class does not override the permission result callback,
                // so the file is saved on a later tap.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        ==
                        PackageManager.PERMISSION_GRANTED
                        &&
                        ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                ==
                                PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    // The toast appears as soon as writeToDisk returns, without waiting for any
                    // sign that the write finished.
                    Toast.makeText(getContext(),
                            getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
                }
            }
        });

        return view;
    }

    public void Details(View view) {
        // Each call builds a new dialog, and the title, description and imageView fields are
        // re-pointed at that dialog's views.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the card image asynchronously, so the dialog may show before the picture
        // arrives.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();

    }

    @Override
    public void onResume(){
        super.onResume();
        // Joins the month name and the holidays heading, so "A" and "B" give "A (B)".
        String title = getString(R.string.mes_6) + " (" + getString(R.string.titulo_festivos) + ")";
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).setTitle(title);
    }

    /**
     * title, description and imageView are set in Details. festivo1 is set in onCreateView.
     */
    private TextView festivo1, festivo2, contenido, fecha,title, description;
    private String titulo, detalle, urlImage;
    public View view;
    private ImageView imageView;
}
