/*
 * Models a movable, drawable game object: a pixel position, a collision box placed relative to it,
 * speeds, direction flags and a sprite sheet, with a small JSON form for saving and reloading.
 * Each update() runs move(), which steps vertically and, once a downward step is blocked,
 * horizontally. Each step is tested against the game's tile map and against blocked entities of
 * the furniture manager before posX/posY change, and only afterwards are the LEFT/RIGHT/UP/DOWN
 * flags turned into directions. Drawing turns the position into a camera-shifted rect and mirrors
 * and rotates the sprite. A touch starts a drag through the game's touch manager, and HOLDING
 * pauses movement until drop().
 */
package com.cyderel.life.production.retrocat.entites;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.tilemap.Tile;
import com.cyderel.life.production.retrocat.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Entity {
    protected Handler handler;
    /**
     * Sizes in pixels: width/height give the on-screen drawing size, srcWidth/srcHeight the frame
     * read from the sprite sheet by getFrameToDraw().
     */
    protected int height, width, srcWidth, srcHeight;
    /**
     * posX/posY is the top-left of the drawing rect before offSize is applied.
     * collisionPosX/collisionPosY place the collision box relative to it, and
     * directionX/directionY hold -1, 0 or 1 as checkDirection() sets them.
     */
    protected int posX, posY, offSize, speedX, speedY, directionX, directionY, collisionPosX, collisionPosY;
    /**
     * offSpeedX/offSpeedY are added to the base speeds in getSpeedX()/getSpeedY(); scaleX is the
     * horizontal mirror factor passed to canvas.scale in drawBitmap().
     */
    protected int offSpeedX, offSpeedY, degree, collisionHeight, collisionWidth, scaleX, scaleY;
    protected String name;
    protected String type;
    protected Bitmap spriteSheet;
    /**
     * LEFT/RIGHT/UP/DOWN are the requested directions and HOLDING pauses move(). LOCK stops
     * checkDrag(MotionEvent) from starting a drag, and BLOCKED makes this entity an obstacle to
     * others in checkEntityCollisions().
     */
    protected boolean LEFT, RIGHT, UP, DOWN, HOLDING, LOCK, BLOCKED;
    /**
     * FALLING stays true while downward steps succeed and is cleared when one is blocked. LANDING
     * is set on each successful downward step, and nothing in this class clears it after init().
     */
    protected boolean FALLING, LANDING;

    public void setBLOCKED(boolean BLOCKED)
    {
        this.BLOCKED = BLOCKED;
    }

    public void setCollisionHeight(int collisionHeight)
    {
        this.collisionHeight = collisionHeight;
    }

    public void setCollisionPosX(int collisionPosX)
    {
        this.collisionPosX = collisionPosX;
    }

    public void setCollisionPosY(int collisionPosY)
    {
        this.collisionPosY = collisionPosY;
    }

    public void setCollisionWidth(int collisionWidth)
    {
        this.collisionWidth = collisionWidth;
    }

    public void setDOWN(boolean DOWN)
    {
        this.DOWN = DOWN;
    }

    public void setDegree(int degree)
    {
        this.degree = degree;
    }

    public void setDirectionX(int directionX)
    {
        this.directionX = directionX;
    }

    public void setDirectionY(int directionY)
    {
        this.directionY = directionY;
    }

    public void setFALLING(boolean FALLING)
    {
        this.FALLING = FALLING;
    }

    public void setHOLDING(boolean HOLDING)
    {
        this.HOLDING = HOLDING;
    }

    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setLANDING(boolean LANDING)
    {
        this.LANDING = LANDING;
    }

    public void setLEFT(boolean LEFT)
    {
        this.LEFT = LEFT;
    }

    public void setLOCK(boolean LOCK)
    {
        this.LOCK = LOCK;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOffSize(int offSize)
    {
        this.offSize = offSize;
    }

    public void setOffSpeedX(int offSpeedX)
    {
        this.offSpeedX = offSpeedX;
    }

    public void setOffSpeedY(int offSpeedY)
    {
        this.offSpeedY = offSpeedY;
    }

    public void setPosX(int posX)
    {
        this.posX = posX;
    }

    public void setPosY(int posY)
    {
        this.posY = posY;
    }

    public void setRIGHT(boolean RIGHT)
    {
        this.RIGHT = RIGHT;
    }

    public void setScaleX(int scaleX)
    {
        this.scaleX = scaleX;
    }

    public void setScaleY(int scaleY)
    {
        this.scaleY = scaleY;
    }

    public void setSpeedX(int speedX)
    {
        this.speedX = speedX;
    }

    public void setSpeedY(int speedY)
    {
        this.speedY = speedY;
    }

    public void setSpriteSheet(Bitmap spriteSheet)
    {
        this.spriteSheet = spriteSheet;
    }

    public void setSrcHeight(int srcHeight)
    {
        this.srcHeight = srcHeight;
    }

    public void setSrcWidth(int srcWidth)
    {
        this.srcWidth = srcWidth;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUP(boolean UP)
    {
        this.UP = UP;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public String getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }

    public int getHeight()
    {
        return height;
    }

    public int getPosX()
    {
        return posX;
    }

    public int getPosY()
    {
        return posY;
    }

    public int getWidth()
    {
        return width;
    }

    public int getSrcHeight()
    {
        return srcHeight;
    }

    public int getSrcWidth()
    {
        return srcWidth;
    }

    public int getOffSize()
    {
        return offSize;
    }

    public int getDirectionX()
    {
        return directionX;
    }

    public int getDirectionY()
    {
        return directionY;
    }

    public int getOffSpeedX()
    {
        return offSpeedX;
    }

    public int getOffSpeedY()
    {
        return offSpeedY;
    }

    public int getDegree()
    {
        return degree;
    }

    public int getScaleX()
    {
        return scaleX;
    }

    public int getScaleY()
    {
        return scaleY;
    }

    public int getCollisionHeight()
    {
        return collisionHeight;
    }

    public int getCollisionPosX()
    {
        return collisionPosX;
    }

    public int getCollisionPosY()
    {
        return collisionPosY;
    }

    public int getCollisionWidth()
    {
        return collisionWidth;
    }

    public boolean isDOWN()
    {
        return DOWN;
    }

    public boolean isLEFT()
    {
        return LEFT;
    }

    public boolean isRIGHT()
    {
        return RIGHT;
    }

    public boolean isUP()
    {
        return UP;
    }

    public boolean isBLOCKED()
    {
        return BLOCKED;
    }

    public boolean isFALLING()
    {
        return FALLING;
    }

    public boolean isHOLDING()
    {
        return HOLDING;
    }

    public boolean isLANDING()
    {
        return LANDING;
    }

    public boolean isLOCK()
    {
        return LOCK;
    }

    public Bitmap getSpriteSheet()
    {
        return spriteSheet;
    }

    public Handler getHandler()
    {
        return handler;
    }

    public Entity(Handler handler)
    {
        this(handler, 0, 0);
    }

    public Entity(Handler handler, int posX, int posY)
    {
        this.handler = handler;
        // Type is also what tiles are asked about in checkTileCollision().
        this.name = "none";
        this.type = "none";

        this.LEFT = this.RIGHT = this.UP = this.DOWN = false;

        this.posX = posX;
        this.posY = posY;

        // init() runs last here but first in the JSON constructor. Because it is called from a
        // constructor, a subclass override runs before that subclass's own field initializers.
        init();
    }

    public Entity(Handler handler, JSONObject jsonObject) throws JSONException
    {
        this.handler = handler;

        // Only the fields written by toJson() are restored; everything else, such as the collision
        // box, keeps the defaults from init() or Java's zero values.
        init();

        this.name = jsonObject.getString("name");
        this.type = jsonObject.getString("type");

        // Flags and positions are stored as strings, so each is read with getString and converted
        // through Utils; a missing key throws JSONException.
        this.LEFT = Utils.parseBoolean(jsonObject.getString("LEFT"));
        this.RIGHT = Utils.parseBoolean(jsonObject.getString("RIGHT"));
        this.UP = Utils.parseBoolean(jsonObject.getString("UP"));
        this.DOWN = Utils.parseBoolean(jsonObject.getString("DOWN"));

        this.posX = Utils.parseInt(jsonObject.getString("posX"));
        this.posY = Utils.parseInt(jsonObject.getString("posY"));
    }

    protected void init()
    {
        this.degree = 0;
        this.scaleX = this.scaleY = 1;
        this.offSize = 0;
        this.HOLDING = false;
        this.LOCK = false;
        // Entities start as obstacles for others in checkEntityCollisions().
        this.BLOCKED = true;

        // Base speeds before offsets, direction and Handler.SCALE are applied in
        // getSpeedX()/getSpeedY().
        this.speedX = 1;
        this.speedY = 10;

        this.offSpeedX = 0;
        this.offSpeedY = 0;

        // Starting as FALLING means moveX() is skipped until a blocked downward step in moveY()
        // clears it, and that only happens while DOWN is set.
        this.setFALLING(true);
        this.setLANDING(false);
    }

    protected void move()
    {
        // While held by a drag nothing moves, not even downward.
        if(!isHOLDING())
        {
            // Horizontal steps happen only while standing, that is, after the last downward step
            // was blocked.
            if(!isFALLING())
                moveX();
            moveY();
            // Directions are refreshed after moving, so a change to LEFT/RIGHT/UP/DOWN only
            // affects the step size from the next update(). The very first update moves nothing
            // because directionX and directionY start at 0.
            checkDirection();
        }
    }

    protected boolean checkEntityCollisions(float xOffset, float yOffset)
    {
        // Tests the collision box, shifted by the given offset, against every other blocked entity
        // in the furniture manager's list; the first overlap ends the search with true.
        for(Entity entity : handler.game.getFurnitureManager().getEntityList())
        {
            if( !entity.equals( this ) && entity.isBLOCKED() )
            {
                // the entity currently being dragged never blocks
                if( entity.equals(handler.game.getTouchManager().getEntity()))
                    continue;

                if(intersect(entity.getCollisionBounds(0, 0),
                             getCollisionBounds(xOffset, yOffset)
                    )
                  )
                {
                    return true;
                }
            }

        }
        return false;
    }

    protected Rect getCollisionBounds()
    {
        return getCollisionBounds(0, 0);
    }

    public Rect getCollisionBounds(float xOffset, float yOffset)
    {
        // Offsets are added as floats and the sums cast to int, truncating toward zero. For
        // example, posX 100, collisionPosX 8, collisionWidth 16 and xOffset -2 give left 106 and
        // right 122.
        return new Rect((int)(posX + collisionPosX + xOffset), (int)(posY + collisionPosY + yOffset),
                        (int)(posX + collisionPosX + collisionWidth + xOffset), (int)(posY + collisionPosY + collisionHeight + yOffset));
    }

    /**
     * Treats both rects as closed ranges: they meet when one left edge lies within the other's
     * horizontal span and one top edge lies within the other's vertical span, and the four clauses
     * are those combinations. Touching edges count, so (0,0,10,10) and (10,5,20,15) intersect,
     * unlike with Rect.intersects. This assumes left <= right and top <= bottom.
     */
    protected boolean intersect(Rect rect1, Rect rect2)
    {
        return  (rect1.left <= rect2.left && rect1.right >= rect2.left && rect1.top <= rect2.top && rect1.bottom >= rect2.top)    ||
                (rect2.left <= rect1.left && rect2.right >= rect1.left && rect2.top <= rect1.top && rect2.bottom >= rect1.top)    ||
                (rect1.left <= rect2.left && rect1.right >= rect2.left && rect2.top <= rect1.top && rect2.bottom >= rect1.top)    ||
                (rect2.left <= rect1.left && rect2.right >= rect1.left && rect1.top <= rect2.top && rect1.bottom >= rect2.top);
    }

    protected void checkDirection()
    {
        // If both LEFT and RIGHT are set, RIGHT wins because it is checked second; DOWN wins over
        // UP the same way.
        if(LEFT)
        {
            this.directionX = -1;
            // scaleX 1 draws the sheet as is for left and -1 mirrors it for right. With neither
            // flag set it keeps its last value, so the sprite keeps facing the same way.
            this.scaleX = 1;
        }

        if(RIGHT)
        {
            this.directionX = 1;
            this.scaleX = -1;
        }

        if(!LEFT && !RIGHT)
        {
            this.directionX = 0;
        }

        if(UP)
        {
            this.directionY = -1;
        }

        if(DOWN)
        {
            this.directionY = 1;

        }

        if(!UP && !DOWN)
        {
            this.directionY = 0;
        }
    }

    protected void moveX()
    {
        // Tile indices of the box's edges after the horizontal step, using the current rows. A
        // TILE_SIZE of 0 maps everything to tile 0 instead of dividing by zero. For example, posX
        // 100, collisionPosX 8, speed -2 and TILE_SIZE 32 give leftX (100-2+8)/32 = 3; truncation
        // toward zero puts pixels -31 to 31 all in column 0.
        int rightX = (Tile.TILE_SIZE == 0 ? 0 :(posX + getSpeedX() + collisionPosX + collisionWidth) / Tile.TILE_SIZE);
        int bottomY = (Tile.TILE_SIZE == 0 ? 0 :(posY + collisionPosY + collisionHeight) / Tile.TILE_SIZE);

        int leftX = (Tile.TILE_SIZE == 0 ? 0 :(posX + getSpeedX() + collisionPosX) / Tile.TILE_SIZE);
        int topY = (Tile.TILE_SIZE == 0 ? 0 :(posY + collisionPosY) / Tile.TILE_SIZE);

        if(LEFT)
        {
            // Tests the two corners of the leading edge, at the top and bottom rows, plus entity
            // overlap at the step offset.
            if(!checkTileCollision(leftX, topY) &&
               !checkTileCollision(leftX, bottomY) &&
               !checkEntityCollisions(getSpeedX(),0)
              )
            {
                // getSpeedX() is negative while directionX is -1, so adding it moves left.
                posX += getSpeedX();
            }
        }

        if(RIGHT)
        {
            if(!checkTileCollision(rightX, topY) &&
               !checkTileCollision(rightX, bottomY) &&
               !checkEntityCollisions(getSpeedX(),0)
              )
            {
                posX += getSpeedX();
            }
        }

    }

    protected void moveY()
    {
        // Same corner scheme as moveX(), but here the rows are taken after the vertical step and
        // the columns at the current position.
        int rightX = (Tile.TILE_SIZE == 0 ? 0 :(posX + collisionPosX + collisionWidth) / Tile.TILE_SIZE);
        int bottomY = (Tile.TILE_SIZE == 0 ? 0 :(posY + getSpeedY() + collisionPosY + collisionHeight) / Tile.TILE_SIZE);

        int leftX = (Tile.TILE_SIZE == 0 ? 0 :(posX + collisionPosX) / Tile.TILE_SIZE);
        int topY = (Tile.TILE_SIZE == 0 ? 0 :(posY + getSpeedY() + collisionPosY) / Tile.TILE_SIZE);

        if(UP)
        {
            if(!checkTileCollision(leftX, topY) &&
               !checkTileCollision(rightX, topY) &&
               !checkEntityCollisions(0,getSpeedY())
              )
            {
                posY += getSpeedY();
            }
        }

        if(DOWN)
        {
            if(!checkTileCollision(leftX, bottomY)&&
               !checkTileCollision(rightX, bottomY) &&
               !checkEntityCollisions(0,getSpeedY())
              )
            {
                posY += getSpeedY();
                // A free downward step keeps the entity falling, so moveX() stays skipped.
                setFALLING(true);
                setLANDING(true);
            }
            else
            {
                // A blocked downward step means standing, which lets moveX() run on the next
                // update.
                setFALLING(false);
            }
        }
    }

    protected boolean checkTileCollision(int x, int y)
    {
        // x and y are tile column and row, not pixels; whether a tile blocks depends on this
        // entity's type.
        return handler.game.getTile(x, y).isBlocked(type);
    }

    public JSONObject toJson() throws JSONException
    {
        // Only name, type, position and direction flags are saved, all as strings, matching what
        // the JSON constructor reads back.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("type", type);

        jsonObject.put("posX", String.valueOf(posX));
        jsonObject.put("posY", String.valueOf(posY));

        jsonObject.put("LEFT", String.valueOf(LEFT));
        jsonObject.put("RIGHT", String.valueOf(RIGHT));
        jsonObject.put("UP", String.valueOf(UP));
        jsonObject.put("DOWN", String.valueOf(DOWN));

        return jsonObject;
    }

    public void update()
    {
        move();
    }

    public void draw(Canvas canvas)
    {
        draw(canvas, getFrameToDraw());
    }

    public void draw(Canvas canvas, Rect rectSrc)
    {
        // The destination is shifted by the negated camera offsets, turning world coordinates into
        // screen coordinates, and the entity's own degree is used; the three-argument overload
        // draws unrotated.
        draw(canvas, rectSrc, getWhereToDraw(-handler.game.getCamera().getXOffset(), -handler.game.getCamera().getYOffset()), getDegree());
    }

    public void draw(Canvas canvas, Rect rectSrc, Rect rectDrawing)
    {
        draw(canvas, rectSrc, rectDrawing, 0);
    }

    public void draw(Canvas canvas, Rect rectSrc, Rect rectDrawing, int degree)
    {
        drawBitmap(canvas, rectSrc, rectDrawing, degree);
    }

    public void drawAtPosition(Canvas canvas, int x, int y)
    {
        // Draws at screen coordinates x,y with no camera shift and no rotation.
        draw(canvas, getFrameToDraw() ,getWhereToDrawAtPosition(x, y));
    }

    public void drawText(Canvas canvas, Rect whereToDraw)
    {

    }

    public void drawBound(Canvas canvas, Rect where)
    {
        // A new Paint is made per call; alpha 200 of 255 leaves the fill slightly see-through.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
        canvas.drawRect(where, paint);
    }

    public void drawCollisionBound(Canvas canvas, Rect bounds)
    {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(200);
        canvas.drawRect(bounds, paint);
    }

    /**
     * save/restore keeps the scale and rotation from leaking into later draws. Scaling about the
     * drawing rect's centre mirrors the sprite in place. The rotation pivot is the collision box's
     * centre, shifted as the drawing rect is shifted from posX/posY (by the camera, for example).
     */
    public void drawBitmap(Canvas canvas, Rect source, Rect whereToDraw, int degree)
    {
        canvas.save();
        canvas.scale(scaleX, scaleY, whereToDraw.centerX(), whereToDraw.centerY());
        Rect pivot = getCollisionBounds(whereToDraw.left + offSize - posX, whereToDraw.top + offSize - posY);
        canvas.rotate(degree , pivot.centerX(), pivot.centerY());
        canvas.drawBitmap(spriteSheet, source, whereToDraw, null);
        canvas.restore();
    }

    public void onTouchEvent(MotionEvent event)
    {
        checkDrag(event);
    }

    protected boolean checkDrag(MotionEvent event)
    {
        int eventAction = event.getAction();
        // Only x gets the camera offset added to turn the touch into world coordinates; y is used
        // as reported.
        int x = (int) event.getX() + handler.game.getCamera().getXOffset();
        int y = (int) event.getY();

        // Starts a drag only for an unlocked entity, on ACTION_DOWN, with the touch inside the
        // drawing rect including offSize.
        if(!isLOCK() && getWhereToDraw().contains(x, y) && eventAction == MotionEvent.ACTION_DOWN)
        {
            handler.game.getTouchManager().drag(this);
            return true;
        }
        return false;
    }

    protected void checkDrag(int xj, int yj, int eventAction)
    {
        // Unlike the MotionEvent version, coordinates are used as given and LOCK is not consulted.
        if(getWhereToDraw().contains(xj, yj) && eventAction == MotionEvent.ACTION_DOWN)
        {
            handler.game.getTouchManager().drag(this);
        }
    }

    public void flip()
    {
        // With neither flag set the entity turns left; direction and mirroring follow at the next
        // checkDirection().
        if(isLEFT())
        {
            setLEFT(false);
            setRIGHT(true);
        }
        else
        {
            setLEFT(true);
            setRIGHT(false);
        }
    }

    public void centerOnEntity(Entity e)
    {
        centerOnEntity(e.getCenterX(), e.getCenterY());
    }

    public void centerOnEntity(int x, int y)
    {
        // For example, x 100 and width 30 give posX 85, whose drawing rect 85..115 is centred at
        // 100. offSize widens the rect evenly and leaves the centre unchanged.
        setPosX(x - getWidth() / 2);
        setPosY(y - getHeight() / 2);
    }

    public int getCenterX()
    {
        // Reads the drawing rect, which uses the width and height fields directly rather than
        // getWidth()/getHeight().
        return getWhereToDraw().centerX();
    }

    public int getCenterY()
    {
        return getWhereToDraw().centerY();
    }

    public Rect getWhereToDraw(int xOffset, int yOffset)
    {
        Rect rect = getWhereToDraw();
        // getWhereToDraw() returns a new Rect on each call, so offsetting it changes no stored
        // state.
        rect.offset(xOffset, yOffset);
        return rect;
    }

    public Rect getWhereToDraw()
    {
        // offSize grows the rect by the same amount on every side; for example, offSize 4 on a
        // 32-wide entity draws it 40 pixels wide.
        return new Rect(posX - offSize,  posY - offSize, posX + width + offSize, posY + height + offSize);


    }

    public Rect getWhereToDrawAtPosition(int x, int y)
    {
        return new Rect(x - offSize,  y - offSize, x + width + offSize, y + height + offSize);
    }

    public Rect getFrameToDraw()
    {
        return new Rect(0, 0, srcWidth, srcHeight);
    }

    public Rect getFrameToDraw(int posX, int posY, int srcOffsetWidth, int srcOffsetHeight)
    {
        // The right and bottom edges are srcWidth + srcOffsetWidth and srcHeight +
        // srcOffsetHeight, not measured from posX/posY. A 16-wide frame at x 32 needs posX 32 and
        // srcOffsetWidth 32 to give left 32 and right 48. The parameters shadow the fields of the
        // same names.
        return new Rect(posX, posY, srcWidth + srcOffsetWidth, srcHeight + srcOffsetHeight);
    }


    public void drop(Entity stickTo)
    {
        // stickTo is not used here; this behaves like drop().
        drop();
    }

    public void drop()
    {

        setHOLDING(false);
        // Zeroing offSize also returns the drawing rect to its normal size.
        setOffSize(0);
    }

    public void drag()
    {
        // Holding stops move() until drop() clears it.
        setHOLDING(true);
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap with filtering and leaves the source as it is; for angles that are
        // not multiples of 90 its size grows to the rotated bounds.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public void rotate(int degree)
    {
        this.degree = degree;
    }

    public int getSpeedX()
    {
        // Integer arithmetic, divided last and truncated toward zero. speedY 10, directionY 1 and
        // a Handler.SCALE of 2 give 20/5 = 4, while speedX 1 at that scale gives 2/5 = 0, so no
        // horizontal step.
        return (this.speedX + offSpeedX) * directionX * Handler.SCALE / 5;
    }

    public int getSpeedY()
    {
        return (this.speedY + offSpeedY) * directionY * Handler.SCALE / 5;
    }
}
