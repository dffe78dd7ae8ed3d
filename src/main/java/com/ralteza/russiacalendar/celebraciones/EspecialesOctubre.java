/*
 * Shows the October specials screen and follows the same flow as the other specials fragments.
 * onCreateView inflates the layout, loads a header image from a string resource with Glide, and
 * binds a day view and a download button. A tap on the day view stores a title, text and image URL
 * in fields and then opens Details, which reads those fields into a fresh dialog. The download
 * button saves the header image only when storage permissions are already granted. onResume sets
 * the activity title each time the fragment returns to the foreground.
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

public class EspecialesOctubre extends Fragment {

    private TextView
            title,
            description,
            festivo1,
            festivo2,
            fecha,
            contenido;
    public View view;
    /**
     * Shared between the click handler, which writes them, and Details, which reads them; nothing
     * resets them between taps.
     */
    private String titulo,detalle,urlImage;
    private ImageView imageView;

    public EspecialesOctubre() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Quick config
        view = inflater.inflate(R.layout.especiales_10_octubre, container, false);
        // Captured by the download listener, so the image shown in the header is exactly the one
        // written to disk.
        final String urlImagen = getString(R.string.mes11);
        final ImageView img = view.findViewById(R.id.image1);
        Glide.with(this).load(urlImagen).into(img);
        //End config

        festivo1 = view.findViewById(R.id.Dia28);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "День отца";

                // Two paragraphs are joined by concatenation, with a blank line between them from
                // the double newline.
                detalle = "В России День отца не имеет официального государственного статуса и не является широко распространенным праздником, как, например, День матери. Однако в семьях и различных сообществах люди могут отмечать этот день как особый момент для выражения любви, благодарности и уважения к отцам.\n\n" +
                        "День отца, как идея, поддерживает идею признания важности роли отцов в жизни своих детей, и многие семьи выбирают свои собственные способы отмечать этот день. Это может включать в себя подарки, поздравления, семейные мероприятия или просто теплые слова благодарности. Хотя этот праздник может не иметь официального статуса, он может быть ценным временем для выражения любви и признательности к отцам и их важной роли в жизни семьи.";

                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/38.jpg";

                // Runs only after the three fields are set, since Details takes its content from
                // them and not from its argument.
                Details(v);
            }
        });

        //Boton descarga
        ImageButton btnDowload = view.findViewById(R.id.download11);
        btnDowload.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Needs both READ and WRITE granted; otherwise control goes to the permission
                // request and nothing is saved on this tap.
                if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    // Stores the file under a directory named IMAGES, after which a long toast
                    // confirms the action.
                    AltexImageDownloader.writeToDisk(getContext(), urlImagen, "IMAGES");

                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    // Asks for both permissions together with request code 1; this handler itself
                    // does not retry the download afterwards.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        //fin de descarga

        return view;
    }

    public void Details(View view) {
        // A new Dialog is created per call, and the title, description and imageView fields are
        // rebound to its views each time.
        final Dialog dialogo = new Dialog(getContext());
        // Called before setContentView, since window features can only be requested before content
        // is added.
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.descriptions);
        title = dialogo.findViewById(R.id.text_title);
        description = dialogo.findViewById(R.id.text_descripction);
        imageView = dialogo.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The load runs asynchronously, so show() below does not wait for the image.
        Picasso.get()
                .load(urlImage)
                .into(imageView);
        dialogo.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shadows the titulo field, leaving the dialog text intact; it combines the month name
        // with the specials label in parentheses.
        String titulo = getString(R.string.mes_10) + " (" + getString(R.string.titulo_especiales) + ")";

        getActivity().setTitle(titulo);

    }
}
