/*
 * Collects a name, email, phone number and message and posts them to a server script. The send
 * button's listener reads the four fields on the UI thread, a new thread calls
 * CustomHttpClient.executeHttpPost, and the reply comes back through runOnUiThread to show a toast
 * and clear the form. A failed post shows the exception in a toast and leaves the fields filled.
 */
package com.calvalor.droidpss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvalor.droidpss.menu.MenuUtama;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class KritikdanSaran extends Activity {
	EditText nama,email,hp,pesan;
	Button kirim;
	ImageView home,refresh;
	
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
 requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.kritik_saran);

StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
StrictMode.setThreadPolicy(policy);
try
{
nama=(EditText)findViewById(R.id.editText_nama);
email=(EditText)findViewById(R.id.editText_email);
hp=(EditText)findViewById(R.id.editText_no_telepon);
pesan=(EditText)findViewById(R.id.editText_pesan);
kirim=(Button)findViewById(R.id.button_kirim);

 home=(ImageView)findViewById(R.id.ImageView_kritik1);
 refresh=(ImageView)findViewById(R.id.ImageView_kritik3);
 
 home.setOnClickListener(new OnClickListener() {
	 public void onClick(View homekritik) {
	  Intent intent = new Intent(KritikdanSaran.this, MenuUtama.class);
	  startActivity(intent);
	  }
	 });

 refresh.setOnClickListener(new OnClickListener() {
	 public void onClick(View refreshKritik) {
	  Intent intent = new Intent(KritikdanSaran.this, KritikdanSaran.class);
	  startActivity(intent);
	  }
	 });

kirim.setOnClickListener(new View.OnClickListener() {
 
@Override
public void onClick(View v) {
 kirimData();
}

private void kirimData(){

// Read on the UI thread before the worker starts; final so the Runnable can capture the list.
final ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
postParameters.add(new BasicNameValuePair("nama", nama.getText().toString()));
postParameters.add(new BasicNameValuePair("email", email.getText().toString()));
postParameters.add(new BasicNameValuePair("nomor_tlp", hp.getText().toString()));
postParameters.add(new BasicNameValuePair("pesan", pesan.getText().toString()));
//kirim di thread lain agar layar tidak membeku selama menunggu server
new Thread(new Runnable() {
public void run() {
try
{
String res="";
res=CustomHttpClient.executeHttpPost("http://www.app-server.example/droidpss/client/simpan.php", postParameters).toString();

res = res.trim();//agar benar2 bersih data dari whitspace
// Removes every whitespace character, not just the ends, so a reply like " 1\r\n" becomes "1".
res = res.replaceAll("\\s+","");
final String hasil = res;

runOnUiThread(new Runnable() {
public void run() {
// Only exactly "1" picks the first message; any other reply, even an empty one, shows the second,
// and both clear the form.
if(hasil.equals("1"))//true = 1
Toast.makeText(KritikdanSaran.this, "Terima Kasih.Data Tersimpan", Toast.LENGTH_LONG).show();
else
Toast.makeText(KritikdanSaran.this, "Terima Kasih.Data Sudah Tersimpan", Toast.LENGTH_LONG).show();

kosongkanField();
}
});

}
catch(final Exception e)
{
runOnUiThread(new Runnable() {
public void run() {
Toast.makeText(KritikdanSaran.this, "Data Gagal Disimpan : " + e.toString(), Toast.LENGTH_LONG).show();
}
});
}
}
}).start();
}
});

}catch(Exception e){
// Reached only if binding views or listeners throws; exceptions from sending are caught in the
// worker thread.
Toast.makeText(this, "Data Gagal Disimpan : " + e.getMessage(), Toast.LENGTH_LONG).show();
}
}

/**
 * Called through runOnUiThread, because views may only be changed on the UI thread.
 */
protected void kosongkanField() {
nama.setText("");
email.setText("");
hp.setText("");
pesan.setText("");
}
	
	
}
