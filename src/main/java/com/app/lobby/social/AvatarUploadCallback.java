/*
 * Handles the reply to an avatar upload by parsing the reply text as a JSON map of strings. When
 * result is "1" and a url is present, it stores the url in UserSession and in the owning
 * LobbyScreen, reloads both avatar images and sends the url to the server as the
 * "lobby.change_avatar" request. Every other reply shows the same error message, and a null reply
 * is ignored.
 */
package com.app.lobby.social;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.app.core.UserSession;
import com.app.screen.StringConsumer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

class AvatarUploadCallback implements StringConsumer
{
	final LobbyScreen owner;
	
	AvatarUploadCallback(LobbyScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResult(String result)
	{
		if ( result != null )
		{
			// parse result to json object
			Json json = new Json();
			@SuppressWarnings("unchecked")
			ObjectMap<String, String> resultJson = json.fromJson( ObjectMap.class, result );
			// read result, message
			String res;
			String message;
			res = resultJson.get( "result" );
			message = resultJson.get( "message" );
			// result code
			if ( res.equals( "1" ) )
			{
				// success
				String url = resultJson.get( "url" );
				if ( url != null )
				{
					// update avatar
					UserSession.avatar = url;
					// owner.avatarUrl gets its own String copy, so it does not share the instance
					// held in UserSession.
					owner.avatarUrl = new String( UserSession.avatar );
					owner.imageLoader.load( url, owner.avatarSmall );
					owner.imageLoader.load( url, owner.avatarLarge );
					
					// send avatar url to server
					ISFSObject params = new SFSObject();
					params.putUtfString("avatar", url);
	                owner.connection.send( "lobby.change_avatar", params, true);
				}
				else
				{
					// error
					owner.showMessage( "Lỗi tải ảnh lên!" );
				}
			}
			else
			{
				// error
				owner.showMessage( "Lỗi tải ảnh lên!" );
			}
		}
	}

}
